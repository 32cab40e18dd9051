/*
 * Wraps one inflated choose-item layout and gives typed references to its RatioFrameLayout root
 * and three text views, so callers can set the name and price texts without searching the view
 * tree again. Either inflate overload builds the view from its layout and passes it to bind. bind
 * looks each child up once, in a fixed order, and stops at the first absent one. It can also be
 * called directly on a view that was inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.layout.RatioFrameLayout;

public final class BuyCloudChooseItemBinding implements ViewBinding {
  /**
   * Holds the same object as itemLayout, because bind casts the root view once and passes it for
   * both.
   */
  @NonNull
  private final RatioFrameLayout root;

  @NonNull
  public final RatioFrameLayout itemLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView priceText;

  private BuyCloudChooseItemBinding(@NonNull RatioFrameLayout root,
      @NonNull RatioFrameLayout itemLayout, @NonNull TextView nameText,
      @NonNull TextView oldPriceText, @NonNull TextView priceText) {
    this.root = root;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
    this.oldPriceText = oldPriceText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BuyCloudChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyCloudChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take the root's layout params from it without
    // attaching it. Attaching, when asked, happens on the next line, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_buy_cloud_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyCloudChooseItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // There is no lookup here: the root itself serves as the item layout. A root that is not a
      // RatioFrameLayout fails with ClassCastException before any child is checked.
      RatioFrameLayout itemLayout = (RatioFrameLayout) rootView;

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView oldPriceText = rootView.findViewById(id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      return new BuyCloudChooseItemBinding((RatioFrameLayout) rootView, itemLayout, nameText,
          oldPriceText, priceText);
    }
    // id still holds the lookup that failed. For example, if tv_name is found but tv_old_price is
    // not, the message carries the full resource name ending in id/tv_old_price, and tv_price is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
