/*
 * Binds the item_fan_time layout, a CardView root holding a RecyclerView and a device name
 * TextView. inflate builds the tree and passes it to bind, which throws at the first missing child
 * and otherwise returns a binding whose root and contentCard are the same CardView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class FanTimeItemBinding implements ViewBinding {
    @NonNull
    public final TextView deviceName;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final CardView root;

    /**
     * Same object as root; bind passes the one cast CardView for both.
     */
    @NonNull
    public final CardView contentCard;

    private FanTimeItemBinding(
            @NonNull CardView root,
            @NonNull CardView contentCard,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView deviceName
    ) {
        this.root = root;
        this.contentCard = contentCard;
        this.recyclerView = recyclerView;
        this.deviceName = deviceName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static FanTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FanTimeItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies layout params only; the item is added to it only when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_fan_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FanTimeItemBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out leaves id at the lookup that failed, so the message names recycler_view if
        // it is missing and names tv_device_name only if the list was found.
        missingId:
        {
            // The cast comes first, so a root that is not a CardView throws ClassCastException
            // before any child lookup.
            CardView cardView = (CardView) rootView;
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView deviceName = rootView.findViewById(id);
            if (deviceName == null) {
                break missingId;
            }

            return new FanTimeItemBinding(
                    (CardView) rootView,
                    cardView,
                    recyclerView,
                    deviceName
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
