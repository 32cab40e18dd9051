/*
 * Binds the status_activity layout: a LinearLayout root containing a required StatusLayout with ID
 * hl_status_hint. inflate creates the tree and calls bind. bind looks that view up and builds the
 * binding, or throws an exception naming the ID when the view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evbedor.app.R;
import com.evbedor.app.widget.StatusLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View Binding
 */
public final class StatusActivityBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final StatusLayout statusLayout;

    private StatusActivityBinding(@NonNull LinearLayout rootView,
                                  @NonNull StatusLayout statusLayout) {
        this.rootView = rootView;
        this.statusLayout = statusLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatusActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatusActivityBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.status_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatusActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The assignment inside the call records the ID before the lookup, so id is set on the
            // failure path as well and the exception below can name it.
            final StatusLayout statusLayout = rootView.findViewById((id = R.id.hl_status_hint));
            if (statusLayout == null) {
                break missingId;
            }

            // The root is cast only after the StatusLayout is found; a root that is not a
            // LinearLayout then fails with ClassCastException.
            return new StatusActivityBinding((LinearLayout) rootView,
                    statusLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
