/*
 * Wraps the activity_batch_control_type layout, whose root must be a LinearLayout, and exposes
 * only that root because no child views are bound. Callers either pass an existing view to bind or
 * use inflate, which builds the view tree first and then hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evbedor.app.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View Binding
 */
public final class ActivityBatchControlTypeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ActivityBatchControlTypeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBatchControlTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBatchControlTypeBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater take layout parameters from it without
        // attaching the view; attaching happens below only when asked, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.activity_batch_control_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBatchControlTypeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityBatchControlTypeBinding((LinearLayout) rootView);
    }
}
