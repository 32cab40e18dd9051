/*
 * Binds the adapter_price_detail layout, a LinearLayout root that doubles as the container, to an
 * image view and two text views. bind checks the three children by id in order and throws an
 * exception naming the first missing one, so a returned instance has no null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class AdapterPriceDetailBinding implements ViewBinding {
    /**
     * Identical to llContainer, since both come from one cast of the view passed to bind.
     */
    private final LinearLayout rootView;
    public final ImageView ivImg;

    public final LinearLayout llContainer;
    public final TextView tvName;
    public final TextView tvPrice;

    private AdapterPriceDetailBinding(LinearLayout rootView,
                                      ImageView ivImg,
                                      LinearLayout llContainer,
                                      TextView tvName,
                                      TextView tvPrice) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.llContainer = llContainer;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AdapterPriceDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterPriceDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_price_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterPriceDetailBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_img;
            ImageView ivImg = rootView.findViewById(id);
            // The root is cast only once iv_img is found; a non-LinearLayout root therefore throws
            // ClassCastException here, before tv_name and tv_price are checked.
            if (ivImg != null) {
                // the container is the root view itself
                LinearLayout llContainer = (LinearLayout) rootView;
                id = R.id.tv_name;
                TextView tvName = rootView.findViewById(id);
                if (tvName != null) {
                    id = R.id.tv_price;
                    TextView tvPrice = rootView.findViewById(id);
                    if (tvPrice != null) {
                        return new AdapterPriceDetailBinding(llContainer, ivImg, llContainer, tvName,
                                tvPrice);
                    }
                }
            }
        }
        // For example, with iv_img and tv_name present but tv_price absent, id is still tv_price
        // and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
