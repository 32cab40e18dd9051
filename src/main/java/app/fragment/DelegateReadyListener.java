package app.fragment;

/**
 * Stores the loaded delegate in its DelegateFragment and runs the queued calls on it in order.
 */
public final class DelegateReadyListener<T extends FragmentLifecycle> implements DelegateInitializer<T> {
    private final DelegateFragment<T> fragment;

    public DelegateReadyListener(DelegateFragment<T> fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReady(T delegate) {
        fragment.delegate = delegate;
        for (PendingCallback callback : fragment.pendingCallbacks) {
            callback.run(delegate);
        }
        fragment.pendingCallbacks.clear();
        fragment.savedState = null;
    }
}
