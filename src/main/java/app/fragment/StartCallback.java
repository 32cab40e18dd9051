/*
 * Queued onStart for the delegate, state 4, between create view and resume; it carries no
 * arguments.
 */
package app.fragment;

public final class StartCallback implements PendingCallback {

    public StartCallback(DelegateFragment<?> fragment) {
    }

    @Override
    public final int getState() {
        return 4;
    }

    @Override
    public final void run(FragmentLifecycle delegate) {
        delegate.onStart();
    }
}
