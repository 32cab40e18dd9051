/*
 * Lifecycle methods a delegate implements so DelegateFragment can forward its own calls to it;
 * onCreate, onCreateView and onInflate get the saved state, and onSaveInstanceState writes into
 * the Bundle it is given.
 */
package app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.annotation.KeepForSdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@KeepForSdk
public interface FragmentLifecycle
{
    @KeepForSdk
    void onDestroy();

    @KeepForSdk
    void onDestroyView();

    @KeepForSdk
    void onLowMemory();

    @KeepForSdk
    void onPause();

    @KeepForSdk
    void onStop();

    @KeepForSdk
    void onCreate(@Nullable Bundle savedInstanceState);

    @NonNull
	@KeepForSdk
	View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState);

    @KeepForSdk
	void onInflate(@NonNull Activity activity, @NonNull Bundle attrs, @Nullable Bundle savedInstanceState);

    @KeepForSdk
	void onResume();

    /**
     * DelegateFragment calls this only once a delegate exists; before that it copies its merged
     * state itself.
     */
    @KeepForSdk
	void onSaveInstanceState(@NonNull Bundle outState);

    @KeepForSdk
	void onStart();

}
