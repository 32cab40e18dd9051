package app.api.internal.state;

import android.app.Activity;
import android.content.ContextWrapper;

import app.annotation.Nullable2;
import app.api.annotation.KeepForSdk;
import app.fragment.IntentHost;
import client.connection.Preconditions;

@KeepForSdk
public class LifecycleTarget {
    private final Object target;

    public LifecycleTarget(@Nullable2 final Activity activity) {
        // Fails fast on null, so the target is never null through this constructor.
        Preconditions.checkNotNull(activity, "Activity must not be null");
        this.target = activity;
    }

    @KeepForSdk
    public LifecycleTarget(@Nullable2 final ContextWrapper contextWrapper) {
        throw new UnsupportedOperationException();
    }

    @Nullable2
    public final Activity getActivity() {
        // Casts without checking; check isActivity first or a ClassCastException is thrown.
        return (Activity)this.target;
    }

    @Nullable2
    public final IntentHost getFragmentHost() {
        // Unchecked cast as well; check isFragmentHost first.
        return (IntentHost)this.target;
    }

    public final boolean isActivity() {
        return this.target instanceof Activity;
    }

    public final boolean isFragmentHost() {
        return this.target instanceof IntentHost;
    }
}
