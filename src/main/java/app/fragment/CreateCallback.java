/*
 * Replays the fragment's onCreate on the delegate once the delegate is loaded, passing the
 * saved-state bundle captured at that time; state 1 follows inflate.
 */
package app.fragment;

import android.os.Bundle;

public final class CreateCallback implements PendingCallback {
    private final Bundle savedInstanceState;

    public CreateCallback(DelegateFragment<?> fragment, Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public final int getState() {
        return 1;
    }

    @Override
    public final void run(FragmentLifecycle delegate) {
        delegate.onCreate(savedInstanceState);
    }
}
