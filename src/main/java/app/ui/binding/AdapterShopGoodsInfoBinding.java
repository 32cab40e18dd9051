/*
 * Gives typed access to the adapter_shop_goods_info_1 layout: an image, several text views, a
 * DrawableTextView and the root LinearLayout. Both inflate methods funnel into bind, which looks
 * up each child by ID in a fixed order and builds the binding only when all six are found. If one
 * is absent, bind throws a NullPointerException carrying the resource name of the first missing
 * ID, so the fields of a returned binding are never null.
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
import com.evbedor.widget.view.DrawableTextView;

public final class AdapterShopGoodsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Refers to the root view itself, so changes made through rootLayout and through getRoot()
   * affect the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final DrawableTextView tvToBuy;

  private AdapterShopGoodsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvCount, @NonNull TextView tvGg, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull DrawableTextView tvToBuy) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rootLayout = rootLayout;
    this.tvCount = tvCount;
    this.tvGg = tvGg;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvToBuy = tvToBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShopGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShopGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; passing true here would make inflate return
    // the parent instead of the row root, so attachment is done by hand below when requested.
    View root = inflater.inflate(R.layout.adapter_shop_goods_info_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShopGoodsInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Cannot fail on a missing view, but throws ClassCastException if the root is not a
      // LinearLayout, which happens only after iv_icon has been found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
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

      id = R.id.tv_to_buy;
      // findViewById's generic return is cast on assignment, so a view with this ID of another
      // type fails with ClassCastException here, not with the missing-view message.
      DrawableTextView tvToBuy = rootView.findViewById(id);
      if (tvToBuy == null) {
        break missingId;
      }

      return new AdapterShopGoodsInfoBinding((LinearLayout) rootView, ivIcon, rootLayout, tvCount,
          tvGg, tvName, tvPrice, tvToBuy);
    }
    // id still holds the ID that failed, since every break follows its own assignment;
    // getResourceName turns it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
