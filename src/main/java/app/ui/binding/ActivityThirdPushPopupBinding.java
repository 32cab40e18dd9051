/*
 * Wraps the activity_third_push_popup layout and exposes only its LinearLayout root, since no
 * child views are bound. inflate creates the view tree and delegates to bind, which can also wrap
 * a view inflated elsewhere.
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
public final class ActivityThirdPushPopupBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ActivityThirdPushPopupBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityThirdPushPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityThirdPushPopupBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here; addView below attaches the view when
        // requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_third_push_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityThirdPushPopupBinding bind(@NonNull View rootView) {
        // The explicit check gives an exception that names the argument. A root that is not a
        // LinearLayout passes it and then fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityThirdPushPopupBinding((LinearLayout) rootView);
    }
}
