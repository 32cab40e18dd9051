/*
 * Interface for an object that holds LifecycleCallbacks under string keys, exposes its host
 * Activity and its created and started state, and can launch an activity for a result.
 */
package app.api.internal.state;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface LifecycleFragmentApi {
    @KeepForSdk
    void addCallback(@NonNull String p0, @NonNull LifecycleCallback p1);
    
    @Nullable
    @KeepForSdk
    Activity getHostActivity();
    
    @Nullable
    @KeepForSdk
    <T extends LifecycleCallback> T getCallback(@NonNull String p0, @NonNull Class<T> p1);
    
    @KeepForSdk
    boolean isCreated();
    
    @KeepForSdk
    boolean isStarted();
    
    @KeepForSdk
    void startActivityForResult(@NonNull Intent p0, int p1);
}
