/*
 * Stand-in for XXPermissions (com.hjq.permissions): the headless fragment that makes the system
 * request and hands its result to the interceptor.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Headless fragment that asks the system once, on its first onResume, then removes itself and
 * gives the interceptor the denied list first and the granted list second. Outside a
 * FragmentActivity this stub shows no dialog and reports the current state instead.
 */
public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 1025;

    private List<String> permissions;
    private OnPermissionCallback callback;
    private IPermissionInterceptor interceptor;
    private boolean requested;

    static void launch(Activity activity, List<String> permissions, OnPermissionCallback callback, IPermissionInterceptor interceptor) {
        if (!(activity instanceof FragmentActivity)) {
            // No fragment can ask here: the current state is the answer.
            if (activity != null && XXPermissions.isGranted(activity, permissions)) {
                interceptor.grantedPermissionRequest(activity, callback, permissions, true);
            } else {
                interceptor.deniedPermissionRequest(activity, callback, permissions, false);
            }
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        fragment.interceptor = interceptor;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onResume() {
        super.onResume();
        if (!requested && permissions != null) {
            requested = true;
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
        if (requestCode != REQUEST_CODE || interceptor == null) {
            return;
        }
        Activity activity = requireActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (int i = 0; i < names.length; i++) {
            if (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(names[i]);
            } else {
                denied.add(names[i]);
                never |= !shouldShowRequestPermissionRationale(names[i]);
            }
        }
        IPermissionInterceptor target = interceptor;
        interceptor = null;
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (!denied.isEmpty()) {
            target.deniedPermissionRequest(activity, callback, denied, never);
        }
        if (!granted.isEmpty()) {
            target.grantedPermissionRequest(activity, callback, granted, denied.isEmpty());
        }
    }
}
