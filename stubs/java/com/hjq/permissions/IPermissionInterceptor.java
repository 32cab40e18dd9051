/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: the hooks a caller
 * may wrap around a request; by default they ask the system and hand the answer to the callback.
 */
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {
    /** Asks the system for the permissions not yet granted. */
    default void requestPermissions(Activity activity, OnPermissionCallback callback, List<String> allPermissions) {
        PermissionFragment.launch(activity, allPermissions, this, callback);
    }

    default void grantedPermissionRequest(Activity activity, OnPermissionCallback callback, List<String> grantedPermissions, boolean all) {
        if (callback != null) callback.onGranted(grantedPermissions, all);
    }

    default void deniedPermissionRequest(Activity activity, OnPermissionCallback callback, List<String> deniedPermissions, boolean never) {
        if (callback != null) callback.onDenied(deniedPermissions, never);
    }
}
