/*
 * Gives typed access to the views of adapter_shop_goods_info_2. inflate creates the view tree and
 * hands it to bind. bind checks the four looked-up views in order and then builds the instance
 * through the private constructor. The LinearLayout root serves as both root and container.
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

public final class AdapterShopGoodsInfoBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  private AdapterShopGoodsInfoBinding2(@NonNull LinearLayout root,
      @NonNull ImageView iconImage, @NonNull LinearLayout container,
      @NonNull TextView brandText, @NonNull TextView nameText,
      @NonNull TextView priceText) {
    this.root = root;
    this.iconImage = iconImage;
    this.container = container;
    this.brandText = brandText;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterShopGoodsInfoBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShopGoodsInfoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind can run on it. parent, if given, still provides
    // layout parameters, and attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.adapter_shop_goods_info_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can also be called directly on a tree inflated elsewhere, provided each id below is found
   * somewhere in that tree, the root included.
   */
  @NonNull
  public static AdapterShopGoodsInfoBinding2 bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      // container is the root itself, so it needs no lookup and is never named in the error. The
      // cast throws ClassCastException when the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_brand;
      TextView brandText = rootView.findViewById(id);
      if (brandText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      return new AdapterShopGoodsInfoBinding2((LinearLayout) rootView, iconImage, container,
          brandText, nameText, priceText);
    }
    // id still holds the id whose lookup failed. For example, a missing tv_price yields a message
    // ending in its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
