/*
 * Binds the adapter_sell_seedling layout, a LinearLayout root holding two ImageViews, three
 * LinearLayout containers and five TextViews, so callers read them as typed fields. inflate builds
 * the tree and passes the root to bind. bind checks ten lookups in order, throws at the first
 * missing one, and builds the binding only when all succeed. rootLayout and root hold the same
 * view.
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

public final class SellSeedlingBinding implements ViewBinding {
    @NonNull
    public final ImageView ivDown;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final LinearLayout llDown;

    @NonNull
    public final LinearLayout llEdit;

    /**
     * Same object as root: bind casts the root view once and passes it in both positions.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvDown;

    @NonNull
    public final TextView tvGg;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    /**
     * Parameter order matches the argument list in bind; every parameter shares its type with at
     * least one other, so swapping two same-typed arguments would still compile but attach the
     * wrong views.
     */
    private SellSeedlingBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView ivDown,
            @NonNull ImageView ivIcon,
            @NonNull LinearLayout llDelete,
            @NonNull LinearLayout llDown,
            @NonNull LinearLayout llEdit,
            @NonNull LinearLayout rootLayout,
            @NonNull TextView tvAge,
            @NonNull TextView tvDown,
            @NonNull TextView tvGg,
            @NonNull TextView tvName,
            @NonNull TextView tvPrice
    ) {
        this.root = root;
        this.ivDown = ivDown;
        this.ivIcon = ivIcon;
        this.llDelete = llDelete;
        this.llDown = llDown;
        this.llEdit = llEdit;
        this.rootLayout = rootLayout;
        this.tvAge = tvAge;
        this.tvDown = tvDown;
        this.tvGg = tvGg;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SellSeedlingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SellSeedlingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout params here; the row is attached afterwards when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_sell_seedling, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SellSeedlingBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out leaves id at the failed lookup, so the message names the first missing
        // view; for example, a layout lacking both tv_gg and tv_price reports tv_gg, since it is
        // checked first.
        missingId:
        {
            id = R.id.iv_down;
            ImageView ivDown = rootView.findViewById(id);
            if (ivDown == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ll_delete;
            LinearLayout llDelete = rootView.findViewById(id);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.ll_down;
            LinearLayout llDown = rootView.findViewById(id);
            if (llDown == null) {
                break missingId;
            }

            id = R.id.ll_edit;
            LinearLayout llEdit = rootView.findViewById(id);
            if (llEdit == null) {
                break missingId;
            }

            // The root itself serves as rootLayout, so no lookup or null check is made for it; the
            // cast throws ClassCastException if the root is not a LinearLayout.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.tv_age;
            TextView tvAge = rootView.findViewById(id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_down;
            TextView tvDown = rootView.findViewById(id);
            if (tvDown == null) {
                break missingId;
            }

            id = R.id.tv_gg;
            TextView tvGg = rootView.findViewById(id);
            if (tvGg == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            return new SellSeedlingBinding(
                    (LinearLayout) rootView,
                    ivDown,
                    ivIcon,
                    llDelete,
                    llDown,
                    llEdit,
                    rootLayout,
                    tvAge,
                    tvDown,
                    tvGg,
                    tvName,
                    tvPrice
            );
        }
        // Reached only through a break, with id set to the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
