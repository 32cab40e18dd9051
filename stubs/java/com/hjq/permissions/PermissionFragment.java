/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: a fragment without
 * a view that makes the system request and reports the answer through the interceptor.
 */
package com.hjq.permissions;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 1024;
    private List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;
    private OnPermissionCallback callback;

    static void launch(Activity activity, List<String> permissions, IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, PermissionFragment.class.getName()).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (permissions != null && !permissions.isEmpty()) {
            String[] asked = permissions.toArray(new String[0]);
            permissions = null;
            requestPermissions(asked, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] results) {
        super.onRequestPermissionsResult(requestCode, asked, results);
        if (requestCode != REQUEST_CODE) return;
        Activity activity = requireActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (int i = 0; i < asked.length; i++) {
            if (i < results.length && results[i] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                granted.add(asked[i]);
            } else {
                denied.add(asked[i]);
                // Denied without the rationale being offered again: the user chose "don't ask again".
                never |= !shouldShowRequestPermissionRationale(asked[i]);
            }
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (!granted.isEmpty()) interceptor.grantedPermissionRequest(activity, callback, granted, denied.isEmpty());
        if (!denied.isEmpty()) interceptor.deniedPermissionRequest(activity, callback, denied, never);
    }
}
