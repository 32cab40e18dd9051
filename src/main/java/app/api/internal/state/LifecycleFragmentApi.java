package app.api.internal.state;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import app.annotation.Nullable;
import app.annotation.Nullable2;
import app.api.annotation.KeepForSdk;

@KeepForSdk
public interface LifecycleFragmentApi {
    @KeepForSdk
    void addCallback(@Nullable2 String p0, @Nullable2 LifecycleCallback p1);
    
    /**
     * May return null when there is no host activity.
     */
    @Nullable
    @KeepForSdk
    Activity getHostActivity();
    
    @Nullable
    @KeepForSdk
    <T extends LifecycleCallback> T getCallback(@Nullable2 String p0, @Nullable2 Class<T> p1);
    
    @KeepForSdk
    boolean isCreated();
    
    @KeepForSdk
    boolean isStarted();
    
    @KeepForSdk
    void startActivityForResult(@Nullable2 Intent p0, int p1);
}
