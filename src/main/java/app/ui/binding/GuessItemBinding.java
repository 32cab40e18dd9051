/*
 * Holds the root and the single type text view of the item_guess layout, found once by bind so
 * callers need not search the tree again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class GuessItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    /**
     * Refers to the same LinearLayout as the root; bind assigns it by cast, not lookup.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView typeText;

    private GuessItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView typeText) {
        this.root = rootView;
        this.container = container;
        this.typeText = typeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static GuessItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The cast comes first and needs no ID, so it can only fail with ClassCastException;
            // tv_type is then the sole lookup, and a miss leaves id at R.id.tv_type for the error
            // message.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.tv_type;
            TextView typeText = rootView.findViewById(id);
            if (typeText != null) {
                return new GuessItemBinding((LinearLayout) rootView, container, typeText);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GuessItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated without attaching, so bind receives the new layout root rather than
        // parent.
        View root = inflater.inflate(R.layout.item_guess, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
