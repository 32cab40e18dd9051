/*
 * Wraps the share_dialog layout, whose root is a ShapeLinearLayout holding one RecyclerView; bind
 * finds the list by ID and stores it with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.evbedor.app.R;

public final class ShareDialogBinding implements ViewBinding {

    @NonNull
    private final ShapeLinearLayout root;

    @NonNull
    public final RecyclerView shareList;

    private ShareDialogBinding(@NonNull ShapeLinearLayout rootView, @NonNull RecyclerView shareList) {
        this.root = rootView;
        this.shareList = shareList;
    }

    /**
     * Returns the ShapeLinearLayout type so callers reach its own methods without a cast.
     */
    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShareDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The only lookup; if rv_share_list is absent, id stays R.id.rv_share_list and the
            // exception names it.
            id = R.id.rv_share_list;
            RecyclerView shareList = rootView.findViewById(id);
            if (shareList != null) {
                // Throws ClassCastException if the layout's root is not a ShapeLinearLayout.
                return new ShareDialogBinding((ShapeLinearLayout) rootView, shareList);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only; with attachToParent true the root is added
        // through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.share_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
