/*
 * Wraps one inflated item_buy_sell_info2 layout, whose root is a LinearLayout, and keeps direct
 * references to its image, rating bar and five text views so callers need no repeated lookups.
 * Both inflate overloads create the view tree and hand it to bind. bind resolves each required
 * child by id, fails fast naming the first one missing, and builds a holder whose fields are all
 * final. getRoot returns the same view that bind was given, and the container field points at that
 * same root.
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
import com.evbedor.widget.view.SimpleRatingBar;

public final class BuySellInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgView;

  /**
   * Same object as rootView, exposed publicly under a second name; it is not a separate child
   * view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView searchText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private BuySellInfoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgView,
      @NonNull LinearLayout container, @NonNull SimpleRatingBar ratingBar,
      @NonNull TextView descText, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull TextView scoreText, @NonNull TextView searchText) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.container = container;
    this.ratingBar = ratingBar;
    this.descText = descText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.scoreText = scoreText;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuySellInfoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view exception below.
      LinearLayout container = (LinearLayout) rootView;

      // The rating bar is looked up under srb. Lookups run in a fixed order, so only the earliest
      // missing id is ever reported.
      id = R.id.srb;
      SimpleRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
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

      id = R.id.tv_score;
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      return new BuySellInfoItemBinding((LinearLayout) rootView, imgView, container, ratingBar,
          descText, nameText, priceText, scoreText, searchText);
    }
    // Reached only through a break, with id still holding the failed lookup's id. If tv_price were
    // absent, the message would end with the full resource name of tv_price, in
    // package:id/tv_price form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BuySellInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuySellInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent without adding the view. The add happens below only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_buy_sell_info2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
