/*
 * Binds the item_shop_in_type layout: an ImageView and a TextView found by id, plus the
 * LinearLayout root exposed twice, as getRoot and as container. inflate builds the tree and calls
 * bind. bind throws naming the first missing id.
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

public final class ItemShopInTypeBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * The same object as rootView: bind takes it straight from the root without any lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvType;

  private ItemShopInTypeBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView ivImg,
      @NonNull LinearLayout container,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.container = container;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemShopInTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopInTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_shop_in_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopInTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // No id is assigned for this step, so it can never be reported missing; id still holds
      // R.id.iv_img, which was already found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout;
      // container is cast the same way above.
      return new ItemShopInTypeBinding((LinearLayout) rootView, ivImg, container, tvType);
    }
    // Only iv_img or tv_type can reach here; for example, a missing tv_type gives a message ending
    // in id/tv_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
