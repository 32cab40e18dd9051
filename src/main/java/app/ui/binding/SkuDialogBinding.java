/*
 * Binds the sku_dialog layout to four image views, a RecyclerView and four text views under a
 * LinearLayout root. Both inflate overloads end in bind, which resolves the nine children by id in
 * a fixed order. It stops at the first missing child and throws an exception naming it. Only when
 * all are found does it cast the root and call the private constructor, so each field of a
 * returned instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class SkuDialogBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout and returned unchanged by getRoot.
     */
    private final LinearLayout rootView;
    public final ImageView ivAdd;
    public final ImageView ivClose;
    public final ImageView ivImg;
    public final ImageView ivMinus;

    public final RecyclerView recMid;
    public final TextView tvBuy;
    public final TextView tvCount;
    public final TextView tvKc;
    public final TextView tvPrice;

    /**
     * Only bind calls this, after each argument has passed its null check, so construction itself
     * does no validation.
     */
    private SkuDialogBinding(LinearLayout rootView,
                             ImageView ivAdd,
                             ImageView ivClose,
                             ImageView ivImg,
                             ImageView ivMinus,
                             RecyclerView recMid,
                             TextView tvBuy,
                             TextView tvCount,
                             TextView tvKc,
                             TextView tvPrice) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivClose = ivClose;
        this.ivImg = ivImg;
        this.ivMinus = ivMinus;
        this.recMid = recMid;
        this.tvBuy = tvBuy;
        this.tvCount = tvCount;
        this.tvKc = tvKc;
        this.tvPrice = tvPrice;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SkuDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SkuDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here; attaching is done separately
        // below, so bind receives the inflated root.
        View root = inflater.inflate(R.layout.sku_dialog, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be non-null, since the first findViewById dereferences it, and must be a
     * LinearLayout for the cast at the end to succeed.
     */
    public static SkuDialogBinding bind(View rootView) {
        // Updated before each lookup, so after an early exit it is the id of the first view not
        // found; with iv_add and iv_close present and iv_img absent, it ends as iv_img.
        int id;
        missingId:
        {
            id = R.id.iv_add;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd != null) {
                id = R.id.iv_close;
                ImageView ivClose = rootView.findViewById(id);
                if (ivClose != null) {
                    id = R.id.iv_img;
                    ImageView ivImg = rootView.findViewById(id);
                    if (ivImg != null) {
                        id = R.id.iv_minus;
                        ImageView ivMinus = rootView.findViewById(id);
                        if (ivMinus != null) {
                            id = R.id.rec_mid;
                            RecyclerView recMid = rootView.findViewById(id);
                            if (recMid != null) {
                                id = R.id.tv_buy;
                                TextView tvBuy = rootView.findViewById(id);
                                if (tvBuy != null) {
                                    id = R.id.tv_count;
                                    TextView tvCount = rootView.findViewById(id);
                                    if (tvCount != null) {
                                        id = R.id.tv_kc;
                                        TextView tvKc = rootView.findViewById(id);
                                        if (tvKc != null) {
                                            id = R.id.tv_price;
                                            TextView tvPrice = rootView.findViewById(id);
                                            if (tvPrice != null) {
                                                // The cast comes after all nine lookups, so a
                                                // missing child is always reported ahead of a wrong
                                                // root type.
                                                return new SkuDialogBinding((LinearLayout) rootView, ivAdd, ivClose,
                                                        ivImg, ivMinus, recMid, tvBuy, tvCount, tvKc,
                                                        tvPrice);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
