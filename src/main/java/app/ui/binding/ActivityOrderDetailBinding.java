/*
 * Holds typed references to the eleven views of the activity_order_detail layout, a status
 * ImageView plus ten TextViews, under a FrameLayout root. inflate builds the tree and hands it to
 * bind. bind looks up each child by ID in a fixed order and builds the binding only once every
 * lookup has succeeded; the first missing view stops it with an exception naming that view. All
 * references are final, so a binding stays tied to the view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.app.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View Binding
 */
public final class ActivityOrderDetailBinding implements ViewBinding {

    /**
     * Root of the inflated layout and the value of getRoot; it is the same view that bind searched
     * for the children below.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView stateImage;
    @NonNull
    public final TextView copyText;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView numText;
    @NonNull
    public final TextView orderText;
    @NonNull
    public final TextView payText;
    @NonNull
    public final TextView payTimeText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView realPriceText;
    @NonNull
    public final TextView timeText;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityOrderDetailBinding(@NonNull FrameLayout rootView,
                                       @NonNull ImageView stateImage, @NonNull TextView copyText, @NonNull TextView deleteText,
                                       @NonNull TextView nameText, @NonNull TextView numText, @NonNull TextView orderText,
                                       @NonNull TextView payText, @NonNull TextView payTimeText, @NonNull TextView priceText,
                                       @NonNull TextView realPriceText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.stateImage = stateImage;
        this.copyText = copyText;
        this.deleteText = deleteText;
        this.nameText = nameText;
        this.numText = numText;
        this.orderText = orderText;
        this.payText = payText;
        this.payTimeText = payTimeText;
        this.priceText = priceText;
        this.realPriceText = realPriceText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; addView attaches the view when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it still tells which view was missing.
        int id;
        // A failed lookup breaks out of this labeled block, skips the constructor call and falls
        // through to the exception below; reaching the return means all eleven views were found.
        missingId: {
            id = R.id.iv_state;
            final ImageView stateImage = rootView.findViewById(id);
            if (stateImage == null) {
                break missingId;
            }
            id = R.id.tv_copy;
            final TextView copyText = rootView.findViewById(id);
            if (copyText == null) {
                break missingId;
            }
            id = R.id.tv_delete;
            final TextView deleteText = rootView.findViewById(id);
            if (deleteText == null) {
                break missingId;
            }
            id = R.id.tv_name;
            final TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.tv_num;
            final TextView numText = rootView.findViewById(id);
            if (numText == null) {
                break missingId;
            }
            id = R.id.tv_order;
            final TextView orderText = rootView.findViewById(id);
            if (orderText == null) {
                break missingId;
            }
            id = R.id.tv_pay;
            final TextView payText = rootView.findViewById(id);
            if (payText == null) {
                break missingId;
            }
            id = R.id.tv_pay_time;
            final TextView payTimeText = rootView.findViewById(id);
            if (payTimeText == null) {
                break missingId;
            }
            id = R.id.tv_price;
            final TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.tv_real_price;
            final TextView realPriceText = rootView.findViewById(id);
            if (realPriceText == null) {
                break missingId;
            }
            id = R.id.tv_time;
            final TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the top view of the layout is not a
            // FrameLayout.
            return new ActivityOrderDetailBinding((FrameLayout) rootView, stateImage,
                    copyText, deleteText, nameText, numText, orderText, payText, payTimeText,
                    priceText, realPriceText, timeText);
        }
        // getResourceName turns the numeric ID back into its package:type/entry form. For example,
        // if tv_pay is absent, id still equals R.id.tv_pay here and the message names that entry;
        // the lookups after it were never attempted.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
