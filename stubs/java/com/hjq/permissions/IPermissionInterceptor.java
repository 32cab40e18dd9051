/* Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: the hook around a permission request. */
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {

    /** Asks the system for the permissions that are not granted yet and tells the callback how it went. */
    default void requestPermissions(Activity activity, OnPermissionCallback callback, List<String> allPermissions) {
        PermissionFragment.request(activity, allPermissions, callback);
    }
}
