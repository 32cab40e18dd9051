/*
 * Callback that receives a loaded delegate through its onReady method.
 */
package app.fragment;

import com.google.android.gms.common.annotation.KeepForSdk;

import androidx.annotation.NonNull;

@KeepForSdk
public interface DelegateInitializer<T extends FragmentLifecycle> {

	@KeepForSdk
	void onReady(@NonNull T delegate);

}
