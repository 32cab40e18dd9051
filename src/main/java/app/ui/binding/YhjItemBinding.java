/*
 * Binds the item_yhj layout: a LinearLayout root, exposed both as the root and as the container
 * field, and six text views found by id. Both inflate overloads inflate the layout and pass its
 * root to bind, which can also bind an existing view. bind casts the root first, then looks up
 * tv_get, tv_name, tv_price, tv_time, tv_tj and tv_type in that order. It throws
 * NullPointerException naming the first id it cannot find, so a binding it returns has no null
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbedor.app.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class YhjItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView getText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tjText;

  @NonNull
  public final TextView typeText;

  private YhjItemBinding(@NonNull final LinearLayout root,
      @NonNull final LinearLayout container, @NonNull final TextView getText,
      @NonNull final TextView nameText, @NonNull final TextView priceText,
      @NonNull final TextView timeText, @NonNull final TextView tjText,
      @NonNull final TextView typeText) {
    this.root = root;
    this.container = container;
    this.getText = getText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.timeText = timeText;
    this.tjText = tjText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static YhjItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhjItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, and the root is attached with addView only when
    // attachToParent is true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_yhj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhjItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the exception code, with id holding
    // the missing id.
    missingId: {
      // Here the root cast runs before any lookup, unlike the other cast, which runs at the end. A
      // root that is not a LinearLayout therefore throws ClassCastException before any missing
      // child can be reported.
      LinearLayout container = (LinearLayout) rootView;

      // If more than one text view is missing, only the first in lookup order is named. For
      // example, with tv_time and tv_tj both absent, id is R.id.tv_time when the block exits.
      id = R.id.tv_get;
      TextView getText = (TextView) rootView.findViewById(id);
      if (getText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = (TextView) rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_tj;
      TextView tjText = (TextView) rootView.findViewById(id);
      if (tjText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = (TextView) rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // container and the first constructor argument are the same object, so the container field
      // and getRoot return the same view.
      return new YhjItemBinding((LinearLayout) rootView, container, getText, nameText, priceText, timeText, tjText, typeText);
    }
    // The name has the form "package:id/name", e.g. "com.evbedor.app:id/tv_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
