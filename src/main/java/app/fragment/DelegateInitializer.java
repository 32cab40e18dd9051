package app.fragment;

import app.annotation.KeepForSdk;

import compat.annotation.Nullable2;

/**
 * Handed to DelegateFragment.loadDelegate, where the same instance is reused on every call.
 */
@KeepForSdk
public interface DelegateInitializer<T extends FragmentLifecycle> {

	@KeepForSdk
	void onReady(@Nullable2 T delegate);

}
