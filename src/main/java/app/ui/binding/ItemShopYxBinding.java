/*
 * Wraps the item_shop_yx layout, a LinearLayout root holding an ImageView and two TextViews. Both
 * inflate overloads feed the inflated root into bind. bind looks up each child by id in turn and
 * throws NullPointerException naming the first missing id. The container field is the root itself,
 * so getRoot and container return the same view.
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

public final class ItemShopYxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  private ItemShopYxBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout container, @NonNull TextView name, @NonNull TextView price) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
    this.name = name;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopYxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopYxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root rather than parent, which is
    // what bind expects; attaching is done by hand after.
    View root = inflater.inflate(R.layout.item_shop_yx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopYxBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // container needs no lookup; it is the root view, so it cannot be missing. The cast sits
      // after the iv_img check, so a root of the wrong type throws ClassCastException only once
      // iv_img has been found.
      LinearLayout container = (LinearLayout) rootView;

      // From here id is reassigned per lookup, so a layout lacking tv_price but having tv_name
      // reports tv_price.
      id = R.id.tv_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      // container is passed twice, as root and as the container field.
      return new ItemShopYxBinding(container, image, container, name, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
