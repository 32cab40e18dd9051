/*
 * Wraps the views of R.layout.adapter_order in a holder whose public final fields expose the root
 * container and seven text views. inflate creates the tree and calls bind; bind may also be called
 * on a tree inflated elsewhere. bind casts the root first, then resolves the text views by id in a
 * fixed order, and only when all are found does it call the private constructor. Both container
 * and the private root refer to the same LinearLayout.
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

public final class AdapterOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView deleteText;

    @NonNull
    public final TextView orderNameText;

    @NonNull
    public final TextView orderTypeText;

    @NonNull
    public final TextView payText;

    @NonNull
    public final TextView realPriceText;

    @NonNull
    public final TextView stateText;

    @NonNull
    public final TextView timeText;

    private AdapterOrderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull TextView deleteText,
            @NonNull TextView orderNameText, @NonNull TextView orderTypeText,
            @NonNull TextView payText, @NonNull TextView realPriceText,
            @NonNull TextView stateText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.container = container;
        this.deleteText = deleteText;
        this.orderNameText = orderNameText;
        this.orderTypeText = orderTypeText;
        this.payText = payText;
        this.realPriceText = realPriceText;
        this.stateText = stateText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching, so the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_order, parent, false);
        // A true attachToParent with a null parent reaches parent.addView and fails there; callers
        // passing true must supply a container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterOrderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // The container is the root itself, cast before any lookup, so a root that is not a
            // LinearLayout throws ClassCastException before a single id is checked.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.tv_delete;
            TextView deleteText = rootView.findViewById(id);
            if (deleteText == null) {
                break missingId;
            }

            id = R.id.tv_order_name;
            TextView orderNameText = rootView.findViewById(id);
            if (orderNameText == null) {
                break missingId;
            }

            id = R.id.tv_order_type;
            TextView orderTypeText = rootView.findViewById(id);
            if (orderTypeText == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            TextView payText = rootView.findViewById(id);
            if (payText == null) {
                break missingId;
            }

            id = R.id.tv_real_price;
            TextView realPriceText = rootView.findViewById(id);
            if (realPriceText == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView stateText = rootView.findViewById(id);
            if (stateText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            return new AdapterOrderBinding((LinearLayout) rootView, container, deleteText,
                    orderNameText, orderTypeText, payText, realPriceText, stateText, timeText);
        }
        // Reached only by a break; for example a layout without tv_pay breaks after three
        // successful text lookups with id equal to R.id.tv_pay, and the message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
