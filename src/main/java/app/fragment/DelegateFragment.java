/*
 * Forwards lifecycle calls to a delegate of type T that subclasses load through loadDelegate.
 * Start calls (onCreate, onCreateView, onInflate, onStart, onResume) run on the delegate at once
 * when it exists. Otherwise they are queued as callbacks, their saved state is merged into
 * savedState, and loadDelegate is asked again. Stop calls go straight to the delegate, or, before
 * it exists, drop queued callbacks from the tail. No method of this class assigns delegate.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.GoogleApiAvailability;

import com.google.android.gms.common.internal.zac;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;

@KeepForSdk
public abstract class DelegateFragment<T extends FragmentLifecycle> {
	
    /**
     * Null until supplied; every lifecycle method branches on it.
     */
    T delegate;

    /**
     * Created on the first queued call; callbacks are appended, so the tail holds the latest one.
     */
    LinkedList<PendingCallback> pendingCallbacks;

    /**
     * Merge of every non-null state passed while the delegate is missing.
     */
    @Nullable
    Bundle savedState;
    
    private final DelegateInitializer<T> initializer = new DelegateReadyListener(this);

    @KeepForSdk
    public DelegateFragment() {}

    /**
     * Reads the Google Play services status once and uses it for the message text, the button
     * label and the resolution Intent.
     */
    @KeepForSdk
    public static void buildErrorView(@NonNull FrameLayout frame) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        Context context = frame.getContext();
        int isGooglePlayServicesAvailable = availability.isGooglePlayServicesAvailable(context);
        String errorMessage = zac.zac(context, isGooglePlayServicesAvailable);
        String errorAction = zac.zab(context, isGooglePlayServicesAvailable);

        LinearLayout mianLinearLayout = new LinearLayout(frame.getContext());
        mianLinearLayout.setOrientation(LinearLayout.VERTICAL);
        // -2 is WRAP_CONTENT for width and height.
        mianLinearLayout.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        frame.addView(mianLinearLayout);

        TextView textView = new TextView(frame.getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        textView.setText(errorMessage);
        mianLinearLayout.addView(textView);
        Intent intent = availability.getErrorResolutionIntent(context, isGooglePlayServicesAvailable, null);

        // With no resolution Intent for the status, only the message is shown.
        if (intent != null) {
            Button button = new Button(context);
            button.setId(android.R.id.button1);
            button.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            button.setText(errorAction);
            mianLinearLayout.addView(button);
            button.setOnClickListener(new ResolutionClickListener(context, intent));
        }
    }
    
    @KeepForSdk
    public abstract void loadDelegate(@NonNull DelegateInitializer<T> delegate);

    // Runs the callback at once when the delegate exists, else queues it and asks for the delegate
    private final void runWhenReady(@Nullable Bundle state, PendingCallback callback) {
        if (delegate != null) {
            callback.run(delegate);
        }else {
            if (pendingCallbacks == null) {
                pendingCallbacks = new LinkedList<PendingCallback>();
            }
            pendingCallbacks.add(callback);
            // The first state is cloned and later ones are merged with putAll, so later keys win.
            // Example: onCreate with {a=1}, then onCreateView with {a=2, b=3}, leaves {a=2, b=3}.
            if(state != null) {
                if (savedState == null)	{
                    savedState = (Bundle) state.clone();
                }else {
                	savedState.putAll(state);
                }
            }
            // Runs on every queued call, not only the first.
            loadDelegate(initializer);
        }
    }

    @KeepForSdk
    public void showErrorView(@NonNull FrameLayout frame) {
        buildErrorView(frame);
    }

    @KeepForSdk
    public void onCreate(@Nullable Bundle savedInstanceState) {
        runWhenReady(savedInstanceState, new CreateCallback(this, savedInstanceState));
    }

    @KeepForSdk
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        runWhenReady(savedInstanceState, new CreateViewCallback(this, frameLayout, inflater, viewGroup, savedInstanceState));
        // The error view goes into the same frame the queued CreateViewCallback holds, and that
        // frame is returned either way.
        if (delegate == null) {
            showErrorView(frameLayout);
        }
        return frameLayout;
    }

    @KeepForSdk
    public void onDestroy() {
        if (delegate != null) {
        	delegate.onDestroy();
        }else {
            trimPendingCallbacks(1);
        }
    }

    @KeepForSdk
    public void onDestroyView() {
        if (delegate != null) {
        	delegate.onDestroyView();
        }else {
            trimPendingCallbacks(2);
        }
    }

    @KeepForSdk
    public void onInflate(@NonNull Activity activity, @NonNull Bundle bundle, @Nullable Bundle savedInstanceState) {
        runWhenReady(savedInstanceState, new InflateCallback(this, activity, bundle, savedInstanceState));
    }

    @KeepForSdk
    public void onLowMemory() {
        // Without a delegate, nothing is queued or trimmed.
        if (delegate != null) {
        	delegate.onLowMemory();
        }
    }

    @KeepForSdk
    public void onPause() {
        if (delegate != null) {
        	delegate.onPause();
        }else {
            trimPendingCallbacks(5);
        }
    }

    @KeepForSdk
    public void onResume() {
        runWhenReady(null, new ResumeCallback(this));
    }

    @KeepForSdk
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (delegate != null) {
        	delegate.onSaveInstanceState(outState);
        }else {
			// Copies the merged state out so it is not lost before the delegate exists.
			if (savedState != null) {
				outState.putAll(savedState);
			}
        }
    }

    @KeepForSdk
    public void onStart() {
        runWhenReady(null, new StartCallback(this));
    }

    @KeepForSdk
    public void onStop() {
        if (delegate != null) {
        	delegate.onStop();
        }else {
            trimPendingCallbacks(4);
        }
    }

	@NonNull
    @KeepForSdk
    public T getDelegate() {
        return delegate;
    }
	
	// Drops queued callbacks whose state is at or past the given one
	private final void trimPendingCallbacks(int state) {
		// Only the tail is checked. Example: states [3, 1, 4] trimmed at 2 lose 4, stop at 1, and
		// keep 3.
		while ((!pendingCallbacks.isEmpty()) && (pendingCallbacks.getLast().getState() >= state)) {
            pendingCallbacks.removeLast();
        }
	}
	
}
