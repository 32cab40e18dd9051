/*
 * Stand-in for OpenInstall (install attribution, a service that can't be rebuilt): no install link
 * stands behind this install, so every query answers, on the main thread, with empty install data.
 */
package com.fm.openinstall;

import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.model.AppData;

public final class OpenInstall {
    private OpenInstall() {
    }

    public static void getInstall(AppInstallListener listener, int timeoutSeconds) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstallFinish(new AppData("", ""), null));
    }
}
