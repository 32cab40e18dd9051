/*
 * Gives typed access to layout item_inner_gh, a FrameLayout root with one TextView. inflate builds
 * the tree and passes it to bind, which looks up tv_flex and either returns an instance or throws
 * naming tv_flex when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class ItemInnerGhBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvFlex;

    private ItemInnerGhBinding(@NonNull FrameLayout rootView, @NonNull TextView tvFlex) {
        this.rootView = rootView;
        this.tvFlex = tvFlex;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInnerGhBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemInnerGhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params suited to
        // parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_inner_gh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInnerGhBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept in "id".
        int id;
        missingId: {
            id = R.id.tv_flex;
            TextView tvFlex = rootView.findViewById(R.id.tv_flex);
            if (tvFlex == null) {
                break missingId;
            }

            // Assumes the layout root is a FrameLayout; any other root type throws
            // ClassCastException.
            return new ItemInnerGhBinding((FrameLayout) rootView, tvFlex);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
