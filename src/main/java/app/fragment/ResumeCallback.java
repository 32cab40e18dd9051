/*
 * Queued onResume for the delegate, state 5, the last queued call; it carries no arguments.
 */
package app.fragment;

public final class ResumeCallback implements PendingCallback {

    public ResumeCallback(DelegateFragment<?> fragment) {
    }

    @Override
    public final int getState() {
        return 5;
    }

    @Override
    public final void run(FragmentLifecycle delegate) {
        delegate.onResume();
    }
}
