/* Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: permission names. */
package com.hjq.permissions;

public final class Permission {
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";

    private Permission() {
    }
}
