/*
 * Binds the item_trigger layout's two icons and four text views, plus the root, into one holder.
 * inflate builds the tree and bind searches it for the six IDs in a fixed order, taking the
 * container from the root by cast; a single missing view makes bind throw, so callers can read
 * every field directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class TriggerItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ImageView typeIcon;

    /**
     * Points to the root itself; no ID lookup fills it.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView conditionText;

    @NonNull
    public final TextView suffixText;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView valueText;

    private TriggerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteIcon, @NonNull ImageView typeIcon, @NonNull LinearLayout container, @NonNull TextView conditionText, @NonNull TextView suffixText, @NonNull TextView typeText, @NonNull TextView valueText) {
        this.root = rootView;
        this.deleteIcon = deleteIcon;
        this.typeIcon = typeIcon;
        this.container = container;
        this.conditionText = conditionText;
        this.suffixText = suffixText;
        this.typeText = typeText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TriggerItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each findViewById, so when a check fails and the block is left, id
        // names that view. The order is delete icon, type icon, condition, suffix, type text,
        // value: e.g. with iv_delete and iv_type found but tv_condition missing, the message names
        // tv_condition.
        missingId:
        {
            id = R.id.iv_delete;
            ImageView deleteIcon = rootView.findViewById(id);
            if (deleteIcon != null) {
                id = R.id.iv_type;
                ImageView typeIcon = rootView.findViewById(id);
                if (typeIcon != null) {
                    // Sits between lookups and changes neither id nor the search; its cast fails
                    // with ClassCastException, not the missing-ID exception, if the root is not a
                    // LinearLayout.
                    LinearLayout container = (LinearLayout) rootView;
                    id = R.id.tv_condition;
                    TextView conditionText = rootView.findViewById(id);
                    if (conditionText != null) {
                        id = R.id.tv_suffix;
                        TextView suffixText = rootView.findViewById(id);
                        if (suffixText != null) {
                            id = R.id.tv_type;
                            TextView typeText = rootView.findViewById(id);
                            if (typeText != null) {
                                id = R.id.tv_value;
                                TextView valueText = rootView.findViewById(id);
                                if (valueText != null) {
                                    // Reached only after all six lookups returned non-null.
                                    return new TriggerItemBinding((LinearLayout) rootView, deleteIcon, typeIcon, container, conditionText, suffixText, typeText, valueText);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TriggerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TriggerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root is bound, never parent, since the inflater does not attach; the
        // optional addView afterwards requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_trigger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
