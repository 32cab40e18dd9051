/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: the hooks
 * around a permission request; by default it asks the system and tells the callback.
 */
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {

    default void requestPermissions(Activity activity, OnPermissionCallback callback, List<String> allPermissions) {
        PermissionFragment.launch(activity, allPermissions, callback, this);
    }

    default void grantedPermissionRequest(Activity activity, OnPermissionCallback callback, List<String> granted, boolean all) {
        if (callback != null) {
            callback.onGranted(granted, all);
        }
    }

    default void deniedPermissionRequest(Activity activity, OnPermissionCallback callback, List<String> denied, boolean never) {
        if (callback != null) {
            callback.onDenied(denied, never);
        }
    }
}
