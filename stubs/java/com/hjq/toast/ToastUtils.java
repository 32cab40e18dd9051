/*
 * Stand-in for ToastUtils (com.hjq.toast), which no registry here serves: toasts over
 * android.widget.Toast, shown on the main thread in the style given at init, each passed to the
 * interceptor first.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Each call posts a new android.widget.Toast to the main thread and never cancels the previous
 * one. A style's view goes through Toast.setView, which Android 11 and later don't show while the
 * app is in the background.
 */
public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application sApplication;
    private static IToastStyle<?> sStyle;
    private static IToastInterceptor sInterceptor;
    private static boolean sDebugMode;

    public static void init(Application application, IToastStyle<?> style) {
        sApplication = application;
        sStyle = style;
    }

    /** Logs each toast too. */
    public static void setDebugMode(boolean debug) {
        sDebugMode = debug;
    }

    public static void setInterceptor(IToastInterceptor interceptor) {
        sInterceptor = interceptor;
    }

    public static void show(int id) {
        if (sApplication != null) show(sApplication.getString(id));
    }

    public static void show(CharSequence text) {
        if (sApplication == null || text == null) return;
        if (sInterceptor != null && sInterceptor.intercept(text)) return;
        if (sDebugMode) Log.d("ToastUtils", text.toString());
        MAIN.post(() -> {
            Toast toast = Toast.makeText(sApplication, text, text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            if (sStyle != null) {
                View view = sStyle.createView(sApplication);
                TextView message = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
                if (message != null) message.setText(text);
                toast.setView(view);
                toast.setGravity(sStyle.getGravity(), 0, 0);
            }
            toast.show();
        });
    }
}
