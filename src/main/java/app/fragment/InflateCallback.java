/*
 * Holds the arguments of the fragment's onInflate (activity, attribute bundle and saved state)
 * until the delegate is loaded, then passes the same three to the delegate's onInflate; state 0
 * makes it the first queued call.
 */
package app.fragment;

import android.app.Activity;
import android.os.Bundle;

public final class InflateCallback implements PendingCallback {
    private final Activity activity;
    private final Bundle attrs;
    private final Bundle savedInstanceState;

    public InflateCallback(DelegateFragment<?> fragment, Activity activity, Bundle attrs, Bundle savedInstanceState) {
        this.activity = activity;
        this.attrs = attrs;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public final int getState() {
        return 0;
    }

    @Override
    public final void run(FragmentLifecycle delegate) {
        delegate.onInflate(activity, attrs, savedInstanceState);
    }
}
