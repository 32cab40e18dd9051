package app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.annotation.KeepForSdk;

import compat.annotation.Nullable2;
import compat.annotation.ParseResult;

/**
 * Callbacks DelegateFragment passes to its delegate. onDestroy, onDestroyView, onLowMemory,
 * onPause, onStop and onSaveInstanceState are called on it directly, and only once a delegate
 * exists.
 */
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
    void onCreate(@ParseResult Bundle savedInstanceState);

    @Nullable2
	@KeepForSdk
	View onCreateView(@Nullable2 LayoutInflater inflater, @ParseResult ViewGroup container,@ParseResult Bundle savedInstanceState);

    @KeepForSdk
	void onInflate(@Nullable2 Activity activity, @Nullable2 Bundle attrs, @ParseResult Bundle savedInstanceState);

    @KeepForSdk
	void onResume();

    @KeepForSdk
	void onSaveInstanceState(@Nullable2 Bundle outState);

    @KeepForSdk
	void onStart();

}
