/*
 * Binds the layout_empty_device layout, whose root LinearLayout is exposed both through getRoot
 * and as contentLayout, together with the ImageView found under iv_empty. inflate creates the tree
 * and bind checks the single lookup before building the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class EmptyDeviceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    private final LinearLayout root;

    private EmptyDeviceBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout contentLayout,
            @NonNull ImageView emptyIcon
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.emptyIcon = emptyIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static EmptyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyDeviceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing the parent with attach false lets it provide layout params; the view is added to
        // it only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_empty_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyDeviceBinding bind(@NonNull View rootView) {
        // The cast happens before the lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even if iv_empty exists.
        LinearLayout contentLayout = (LinearLayout) rootView;
        int id = R.id.iv_empty;
        ImageView emptyIcon = rootView.findViewById(id);
        // With a single required child, the check is inline rather than through a labeled block;
        // the message names iv_empty by its resource name.
        if (emptyIcon == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new EmptyDeviceBinding((LinearLayout) rootView, contentLayout, emptyIcon);
    }
}
