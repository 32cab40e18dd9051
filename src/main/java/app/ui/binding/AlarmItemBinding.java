/*
 * Gives typed access to the views of the item_alarm layout: inflate builds the view tree, and bind
 * looks up the icon and two text views by ID and wraps them with the root in one immutable holder.
 * Each lookup must succeed, or bind throws before any holder exists, so callers can use every
 * field without null checks.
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

public final class AlarmItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView typeIcon;

    /**
     * Same object as the root; bind fills it by casting the root rather than by an ID lookup.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView nameText;

    private AlarmItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView typeIcon, @NonNull LinearLayout container, @NonNull TextView detailText, @NonNull TextView nameText) {
        this.root = rootView;
        this.typeIcon = typeIcon;
        this.container = container;
        this.detailText = detailText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AlarmItemBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup leave the nested checks at once; id still holds the ID
        // of the view last searched for, so the message names the first one missing. Example:
        // iv_type found but tv_detail absent leaves id at R.id.tv_detail.
        missingId:
        {
            id = R.id.iv_type;
            ImageView typeIcon = rootView.findViewById(id);
            if (typeIcon != null) {
                LinearLayout container = (LinearLayout) rootView;
                id = R.id.tv_detail;
                TextView detailText = rootView.findViewById(id);
                if (detailText != null) {
                    id = R.id.tv_name;
                    TextView nameText = rootView.findViewById(id);
                    if (nameText != null) {
                        return new AlarmItemBinding((LinearLayout) rootView, typeIcon, container, detailText, nameText);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlarmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_alarm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
