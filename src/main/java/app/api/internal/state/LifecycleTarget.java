/*
 * Wraps the Activity that a lifecycle helper is bound to and exposes it either as a plain Activity
 * or as a FragmentActivity. Only the Activity constructor builds an instance, because the
 * ContextWrapper constructor always throws.
 */
package app.api.internal.state;

import android.app.Activity;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import com.google.android.gms.common.annotation.KeepForSdk;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.common.internal.Preconditions;

@KeepForSdk
public class LifecycleTarget {
    private final Object target;

    public LifecycleTarget(@NonNull final Activity activity) {
        Preconditions.checkNotNull(activity, "Activity must not be null");
        this.target = activity;
    }

    @KeepForSdk
    public LifecycleTarget(@NonNull final ContextWrapper contextWrapper) {
        throw new UnsupportedOperationException();
    }

    @NonNull
    public final Activity getActivity() {
        return (Activity)this.target;
    }

    @NonNull
    public final FragmentActivity getFragmentHost() {
        // Check isFragmentHost first, because this cast throws ClassCastException for an Activity
        // that is not a FragmentActivity.
        return (FragmentActivity)this.target;
    }

    public final boolean isActivity() {
        return this.target instanceof Activity;
    }

    public final boolean isFragmentHost() {
        return this.target instanceof FragmentActivity;
    }
}
