/*
 * Binds the adapter_shop_order_detail layout: a LinearLayout root holding an image and five
 * TextViews. Both inflate overloads call bind, which first finds iv_goods and then reuses the root
 * as goodsLayout. It then checks tv_count, tv_goods_gg, tv_goods_name, tv_price and tv_tk in that
 * order. The first absent child stops the block and is reported by resource name in a
 * NullPointerException. Otherwise all seven references go to the private constructor.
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

public final class AdapterShopOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivGoods;

  /**
   * goodsLayout is not a separate child; bind supplies the root view itself, so it always equals
   * root.
   */
  @NonNull
  public final LinearLayout goodsLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGoodsGg;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTk;

  private AdapterShopOrderDetailBinding(@NonNull LinearLayout root, @NonNull ImageView ivGoods,
      @NonNull LinearLayout goodsLayout, @NonNull TextView tvCount,
      @NonNull TextView tvGoodsGg, @NonNull TextView tvGoodsName, @NonNull TextView tvPrice,
      @NonNull TextView tvTk) {
    this.root = root;
    this.ivGoods = ivGoods;
    this.goodsLayout = goodsLayout;
    this.tvCount = tvCount;
    this.tvGoodsGg = tvGoodsGg;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvTk = tvTk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterShopOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShopOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching is manual, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.adapter_shop_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShopOrderDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // iv_goods is checked first, so its absence is reported even when later text views are
      // missing too.
      id = R.id.iv_goods;
      ImageView ivGoods = rootView.findViewById(id);
      if (ivGoods == null) {
        break missingId;
      }

      // This assignment leaves id unchanged and cannot break out of the block. The next lookup
      // sets id before any further check, so the error message stays accurate.
      LinearLayout goodsLayout = (LinearLayout) rootView;

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_gg;
      TextView tvGoodsGg = rootView.findViewById(id);
      if (tvGoodsGg == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tk;
      TextView tvTk = rootView.findViewById(id);
      if (tvTk == null) {
        break missingId;
      }

      // The root is cast to LinearLayout twice, once for goodsLayout and once here. A different
      // root type fails at the first cast with a ClassCastException.
      return new AdapterShopOrderDetailBinding((LinearLayout) rootView, ivGoods, goodsLayout,
          tvCount, tvGoodsGg, tvGoodsName, tvPrice, tvTk);
    }
    // The resource name of the last id tried becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
