/*
 * Binds an order goods item layout: a LinearLayout root holding an image and four text views.
 * Inflating goes through bind, which finds each child by id in a fixed order and stores all of
 * them in final fields. It throws as soon as one lookup returns null. Callers only read the public
 * fields after construction; nothing here changes them.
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

public final class OrderShopGoodsItemBinding implements ViewBinding {
  /**
   * Holds the same object as goodsLayout; bind passes the cast root view for both.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final LinearLayout goodsLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView specText;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView priceText;

  private OrderShopGoodsItemBinding(@NonNull LinearLayout root, @NonNull ImageView goodsImage,
      @NonNull LinearLayout goodsLayout, @NonNull TextView countText,
      @NonNull TextView specText, @NonNull TextView goodsNameText,
      @NonNull TextView priceText) {
    this.root = root;
    this.goodsImage = goodsImage;
    this.goodsLayout = goodsLayout;
    this.countText = countText;
    this.specText = specText;
    this.goodsNameText = goodsNameText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderShopGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderShopGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Any attaching is done by the explicit addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_order_shop_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderShopGoodsItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // iv_goods is checked before the root is cast below. On a root that both lacks this image
      // and is not a LinearLayout, the missing-view error is therefore thrown instead of
      // ClassCastException.
      id = R.id.iv_goods;
      ImageView goodsImage = rootView.findViewById(id);
      if (goodsImage == null) {
        break missingId;
      }

      // The root is the goods layout itself, so there is no child lookup. A root of another type
      // throws ClassCastException here.
      LinearLayout goodsLayout = (LinearLayout) rootView;

      id = R.id.tv_count;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_goods_gg;
      TextView specText = rootView.findViewById(id);
      if (specText == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView goodsNameText = rootView.findViewById(id);
      if (goodsNameText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      // goodsLayout appears twice, once as the private root returned by getRoot and once as the
      // public field.
      return new OrderShopGoodsItemBinding(goodsLayout, goodsImage, goodsLayout,
          countText, specText, goodsNameText, priceText);
    }
    // For example, with iv_goods and tv_count present but tv_goods_gg absent, id is still
    // R.id.tv_goods_gg. The message names that resource, and tv_goods_name and tv_price are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
