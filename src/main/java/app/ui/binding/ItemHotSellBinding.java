/*
 * Holds references to the item_hot_sell layout's image view, three text views and its LinearLayout
 * root, which is exposed both through getRoot() and as llGoods. inflate builds the tree and hands
 * its root to bind. bind looks up iv_img, tv_jf_price, tv_name and tv_old_price in order and calls
 * the private constructor only when all are found. A missing id ends bind with a
 * NullPointerException naming it.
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

public final class ItemHotSellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * The same object as the root: bind does not look it up by id, so getRoot() and this field are
   * one instance.
   */
  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final TextView tvJfPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldPrice;

  /**
   * Private, so instances come only from bind, after every lookup returned non-null.
   */
  private ItemHotSellBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llGoods, @NonNull TextView tvJfPrice, @NonNull TextView tvName,
      @NonNull TextView tvOldPrice) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llGoods = llGoods;
    this.tvJfPrice = tvJfPrice;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_hot_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSellBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so a root that is not a LinearLayout fails
      // here with a ClassCastException before tv_jf_price is looked up.
      LinearLayout llGoods = (LinearLayout) rootView;

      id = R.id.tv_jf_price;
      TextView tvJfPrice = (TextView) rootView.findViewById(id);
      if (tvJfPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = (TextView) rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      return new ItemHotSellBinding((LinearLayout) rootView, ivImg, llGoods, tvJfPrice, tvName,
          tvOldPrice);
    }
    // Reached only through a break, with id holding the lookup that failed; for example, a missing
    // tv_name is reported and tv_old_price is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
