/*
 * Binds the no_greenhouse_dialog layout: a LinearLayout root holding three required TextViews,
 * tv_msg, tv_no and tv_ok. inflate creates the tree and calls bind. bind finds each view in that
 * order and builds the binding only when none is missing; otherwise it throws an exception naming
 * the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbedor.app.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View Binding
 */
public final class NoGreenhouseDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView msgText;
    @NonNull
    public final TextView noText;
    @NonNull
    public final TextView okText;

    /**
     * Private; bind is the only caller, and it has already checked every view for null.
     */
    private NoGreenhouseDialogBinding(@NonNull LinearLayout rootView,
                                      @NonNull TextView msgText, @NonNull TextView noText, @NonNull TextView okText) {
        this.rootView = rootView;
        this.msgText = msgText;
        this.noText = noText;
        this.okText = okText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoGreenhouseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoGreenhouseDialogBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.no_greenhouse_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoGreenhouseDialogBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block; the return inside is reached only when all
        // three views exist.
        missingId: {
            id = R.id.tv_msg;
            TextView msgText = rootView.findViewById(id);
            if (msgText == null) {
                break missingId;
            }
            id = R.id.tv_no;
            TextView noText = rootView.findViewById(id);
            if (noText == null) {
                break missingId;
            }
            id = R.id.tv_ok;
            TextView okText = rootView.findViewById(id);
            if (okText == null) {
                break missingId;
            }

            // The root is cast only after the lookups, so a root that is not a LinearLayout fails
            // with ClassCastException even after all children were found.
            return new NoGreenhouseDialogBinding((LinearLayout) rootView, msgText, noText, okText);
        }
        // id still holds the last ID tried; for example, it is R.id.tv_no if the message view was
        // found but tv_no was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
