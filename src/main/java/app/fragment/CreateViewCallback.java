/*
 * Deferred onCreateView: once the delegate is ready, run builds the delegate's view with the
 * original inflater, container and saved state and makes it the content of the frame the fragment
 * already uses as its view.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Puts the delegate's view into the frame returned earlier, in place of the error view.
 */
public final class CreateViewCallback implements PendingCallback {
    private final FrameLayout frame;
    private final LayoutInflater inflater;
    private final ViewGroup container;
    private final Bundle savedInstanceState;

    public CreateViewCallback(DelegateFragment<?> fragment, FrameLayout frame, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.frame = frame;
        this.inflater = inflater;
        this.container = container;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public final int getState() {
        return 2;
    }

    @Override
    public final void run(FragmentLifecycle delegate) {
        // Clearing first drops whatever the frame held, so the delegate's view becomes its only
        // child.
        frame.removeAllViews();
        frame.addView(delegate.onCreateView(inflater, container, savedInstanceState));
    }
}
