/*
 * Gives typed access to the views of layout item_buy_sell_info, whose LinearLayout root holds an
 * ImageView, a SimpleRatingBar and five TextViews. inflate builds the tree and passes its root to
 * bind. bind resolves each child by id in field order and either returns an instance or throws
 * naming the first id it could not find. The root is exposed twice, through getRoot and through
 * the public field layout, and both refer to the same object.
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
import com.evbedor.widget.view.SimpleRatingBar;

public final class ItemBuySellInfoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final SimpleRatingBar ratingBar;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvSearch;

    private ItemBuySellInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg, @NonNull LinearLayout layout, @NonNull SimpleRatingBar ratingBar, @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvScore, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.layout = layout;
        this.ratingBar = ratingBar;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvScore = tvScore;
        this.tvSearch = tvSearch;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBuySellInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemBuySellInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with false yields layout params fitted to parent while leaving the view
        // detached. Attaching happens only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_buy_sell_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBuySellInfoBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept in "id".
        int id;
        missingId: {
            id = R.id.iv_img;
            ImageView ivImg = rootView.findViewById(R.id.iv_img);
            if (ivImg == null) {
                break missingId;
            }

            // layout is the root itself, not a looked-up child, so no null check or break follows.
            // The cast throws ClassCastException if the root is not a LinearLayout.
            LinearLayout layout = (LinearLayout) rootView;

            // The field is named ratingBar but the id searched is srb, so when that view is absent
            // the exception names srb.
            id = R.id.srb;
            SimpleRatingBar ratingBar = rootView.findViewById(R.id.srb);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(R.id.tv_desc);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(R.id.tv_price);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = rootView.findViewById(R.id.tv_score);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = rootView.findViewById(R.id.tv_search);
            if (tvSearch == null) {
                break missingId;
            }

            // Every argument has either passed a null check or is the cast root, so all the
            // @NonNull fields hold real views.
            return new ItemBuySellInfoBinding(layout, ivImg, layout, ratingBar,
                    tvDesc, tvName, tvPrice, tvScore, tvSearch);
        }
        // Reached only after a break; the message carries the resource name of the id recorded
        // last.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
