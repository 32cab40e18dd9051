/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: Android's own
 * permission check and request, the request made by a headless fragment whose result goes to the
 * interceptor's granted/denied hooks and from there to the callback.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builder that collects permission names and hands them to an interceptor, whose default asks
 * through PermissionFragment. In this stub every name is judged only by
 * ContextCompat.checkSelfPermission, while the library checks special permissions such as overlay
 * or all-files access through their own settings.
 */
public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /** Granted ones are told at once; otherwise the interceptor asks the user. */
    public void request(OnPermissionCallback callback) {
        IPermissionInterceptor target = interceptor != null ? interceptor : new IPermissionInterceptor() {
        };
        Activity activity = findActivity(context);
        if (isGranted(context, permissions)) {
            target.grantedPermissionRequest(activity, callback, permissions, true);
        } else {
            target.requestPermissions(activity, callback, permissions);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
