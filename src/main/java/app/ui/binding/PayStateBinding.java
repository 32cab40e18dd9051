/*
 * Holds typed references to the pay state screen's status image and its ten text views: back,
 * go-to-order, description, name, order id, price, remark, state, time and type. The inflate
 * methods inflate the layout detached, optionally add it to a parent, and pass it to bind. bind
 * resolves each child once in a fixed order and either returns a fully filled instance or throws
 * naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class PayStateBinding implements ViewBinding {
    /**
     * Either the FrameLayout produced by inflating activity_pay_state or the view passed to bind,
     * cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivState;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvGoOrder;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvType;

    /**
     * Private, so an instance can only come from bind, which passes only non-null views.
     */
    private PayStateBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivState,
            @NonNull TextView tvBack, @NonNull TextView tvDesc, @NonNull TextView tvGoOrder,
            @NonNull TextView tvName, @NonNull TextView tvOrderId, @NonNull TextView tvPrice,
            @NonNull TextView tvRemark, @NonNull TextView tvState, @NonNull TextView tvTime,
            @NonNull TextView tvType) {
        this.rootView = rootView;
        this.ivState = ivState;
        this.tvBack = tvBack;
        this.tvDesc = tvDesc;
        this.tvGoOrder = tvGoOrder;
        this.tvName = tvName;
        this.tvOrderId = tvOrderId;
        this.tvPrice = tvPrice;
        this.tvRemark = tvRemark;
        this.tvState = tvState;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pay_state, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; with null, this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayStateBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id still set.
        int id;
        // The eleven lookups run from iv_state to tv_type. The first null one ends the block and
        // is the only id reported.
        missingId: {
            id = R.id.iv_state;
            // If a view with id iv_state exists but is not an ImageView, the assignment throws
            // ClassCastException instead of taking the missing-id path.
            ImageView ivState = rootView.findViewById(id);
            if (ivState == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = rootView.findViewById(id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_go_order;
            TextView tvGoOrder = rootView.findViewById(id);
            if (tvGoOrder == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_order_id;
            TextView tvOrderId = rootView.findViewById(id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView tvRemark = rootView.findViewById(id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = rootView.findViewById(id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // Reached only after every lookup has returned a view.
            return new PayStateBinding((FrameLayout) rootView, ivState, tvBack, tvDesc, tvGoOrder,
                    tvName, tvOrderId, tvPrice, tvRemark, tvState, tvTime, tvType);
        }
        // getResourceName gives the full package:type/entry name of the id left by the break, e.g.
        // the name for tv_price when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
