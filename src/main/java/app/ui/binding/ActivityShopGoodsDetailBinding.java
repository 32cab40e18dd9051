/*
 * Wraps the activity_shop_goods_detail layout in typed final fields for its banner, linear
 * layouts, RecyclerView, refresh layout, text views and web view. Either inflate overload builds
 * the tree and passes its root to bind. bind looks up each required child by id in a fixed order
 * and calls the private constructor only after all of them succeed. Every field of a returned
 * instance is therefore non-null, and a missing child raises an exception that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.layout.NestedScrollWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class ActivityShopGoodsDetailBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind stores the very view it was given, cast to LinearLayout, so
     * getRoot returns that same object.
     */
    private final LinearLayout rootView;
    public final Banner banner;
    public final LinearLayout llAtt;
    public final LinearLayout llKf;
    public final LinearLayout llShop;
    public final LinearLayout llSku;
    public final RecyclerView recAtt;
    public final SmartRefreshLayout smartRefresh;
    public final TextView tvBy;
    public final TextView tvFxd;
    public final TextView tvGm;
    public final TextView tvHot;
    public final TextView tvName;
    public final TextView tvPrice;
    public final TextView tvSku;
    public final TextView tvYhj;
    public final NestedScrollWebView web;

    /**
     * Private so that bind is the sole way to get an instance; it only copies the arguments, each
     * of which bind has already checked for null.
     */
    private ActivityShopGoodsDetailBinding(LinearLayout rootView,
                                           Banner banner,
                                           LinearLayout llAtt,
                                           LinearLayout llKf,
                                           LinearLayout llShop,
                                           LinearLayout llSku,
                                           RecyclerView recAtt,
                                           SmartRefreshLayout smartRefresh,
                                           TextView tvBy,
                                           TextView tvFxd,
                                           TextView tvGm,
                                           TextView tvHot,
                                           TextView tvName,
                                           TextView tvPrice,
                                           TextView tvSku,
                                           TextView tvYhj,
                                           NestedScrollWebView web) {
        this.rootView = rootView;
        this.banner = banner;
        this.llAtt = llAtt;
        this.llKf = llKf;
        this.llShop = llShop;
        this.llSku = llSku;
        this.recAtt = recAtt;
        this.smartRefresh = smartRefresh;
        this.tvBy = tvBy;
        this.tvFxd = tvFxd;
        this.tvGm = tvGm;
        this.tvHot = tvHot;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvSku = tvSku;
        this.tvYhj = tvYhj;
        this.web = web;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityShopGoodsDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityShopGoodsDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // False is passed even when attachToParent is true: the parent then only supplies layout
        // params, the addView below does the attaching, and inflate returns the layout root that
        // bind expects instead of the parent.
        View root = inflater.inflate(R.layout.activity_shop_goods_detail, parent, false);
        // When attachToParent is true the parent must be non-null, otherwise addView is called on
        // null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be non-null, since the first findViewById dereferences it, and must be a
     * LinearLayout, or the cast before construction throws ClassCastException.
     */
    public static ActivityShopGoodsDetailBinding bind(View rootView) {
        // Always holds the id of the lookup last attempted, so when the block below is left early
        // it identifies the first view that was not found.
        int id;
        // No break ever targets this label; control simply falls out of the block's end as soon as
        // any lookup returns null, which skips the remaining lookups.
        missingId:
        {
            id = R.id.banner_img;
            // Lookups run in this fixed sequence, each only when all before it succeeded; for
            // example, if banner_img and ll_att resolve but ll_kf does not, id is left at ll_kf
            // and nothing from ll_shop through web is searched.
            Banner banner = rootView.findViewById(id);
            if (banner != null) {
                id = R.id.ll_att;
                LinearLayout llAtt = rootView.findViewById(id);
                if (llAtt != null) {
                    id = R.id.ll_kf;
                    LinearLayout llKf = rootView.findViewById(id);
                    if (llKf != null) {
                        id = R.id.ll_shop;
                        LinearLayout llShop = rootView.findViewById(id);
                        if (llShop != null) {
                            id = R.id.ll_sku;
                            LinearLayout llSku = rootView.findViewById(id);
                            if (llSku != null) {
                                id = R.id.rec_att;
                                RecyclerView recAtt = rootView.findViewById(id);
                                if (recAtt != null) {
                                    id = R.id.smart;
                                    SmartRefreshLayout smartRefresh = rootView.findViewById(id);
                                    if (smartRefresh != null) {
                                        id = R.id.tv_by;
                                        TextView tvBy = rootView.findViewById(id);
                                        if (tvBy != null) {
                                            id = R.id.tv_fxd;
                                            TextView tvFxd = rootView.findViewById(id);
                                            if (tvFxd != null) {
                                                id = R.id.tv_gm;
                                                TextView tvGm = rootView.findViewById(id);
                                                if (tvGm != null) {
                                                    id = R.id.tv_hot;
                                                    TextView tvHot = rootView.findViewById(id);
                                                    if (tvHot != null) {
                                                        id = R.id.tv_name;
                                                        TextView tvName = rootView.findViewById(id);
                                                        if (tvName != null) {
                                                            id = R.id.tv_price;
                                                            TextView tvPrice = rootView.findViewById(id);
                                                            if (tvPrice != null) {
                                                                id = R.id.tv_sku;
                                                                TextView tvSku = rootView.findViewById(id);
                                                                if (tvSku != null) {
                                                                    id = R.id.tv_yhj;
                                                                    TextView tvYhj = rootView.findViewById(id);
                                                                    if (tvYhj != null) {
                                                                        id = R.id.web;
                                                                        NestedScrollWebView web = rootView.findViewById(id);
                                                                        if (web != null) {
                                                                            // Reached only when all sixteen children were found;
                                                                            // the root is cast here, after every lookup, so a
                                                                            // missing child is reported before a root of the
                                                                            // wrong type would be.
                                                                            return new ActivityShopGoodsDetailBinding((LinearLayout) rootView, banner, llAtt, llKf, llShop, llSku, recAtt, smartRefresh, tvBy, tvFxd, tvGm, tvHot, tvName, tvPrice, tvSku, tvYhj, web);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the leftover id into its full resource name, ending in id/ll_kf in the example
        // above, so the message names the missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child is reported as NullPointerException, never as a null field, and only the
        // first missing one is named even if several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
