/*
 * Binds the design tab item layout: a RelativeLayout root holding a title text and a line view.
 * bind resolves both children by id, and the inflate methods inflate the layout before calling
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.evbedor.app.R;

public final class TabItemDesignBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeTextView tvTabDesignTitle;

    @NonNull
    public final View vTabDesignLine;

    private TabItemDesignBinding2(@NonNull RelativeLayout rootView,
            @NonNull ShapeTextView tvTabDesignTitle, @NonNull View vTabDesignLine) {
        this.rootView = rootView;
        this.tvTabDesignTitle = tvTabDesignTitle;
        this.vTabDesignLine = vTabDesignLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabItemDesignBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabItemDesignBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call and done by addView, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.tab_item_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemDesignBinding2 bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id still set.
        int id;
        missingId: {
            id = R.id.tv_tab_design_title;
            // Typed as ShapeTextView, so a view with this id of another class fails with
            // ClassCastException at assignment.
            ShapeTextView tvTabDesignTitle = rootView.findViewById(id);
            if (tvTabDesignTitle == null) {
                break missingId;
            }

            id = R.id.v_tab_design_line;
            // Declared as plain View, so a view of any type carrying this id is accepted.
            View vTabDesignLine = rootView.findViewById(id);
            if (vTabDesignLine == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the layout's top element is not a
            // RelativeLayout.
            return new TabItemDesignBinding2((RelativeLayout) rootView, tvTabDesignTitle, vTabDesignLine);
        }
        // Names the missing id in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
