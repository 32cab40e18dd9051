/*
 * Binds the item_pop_meal_1 layout, an image and two text views under a LinearLayout root, as a
 * ViewBinding. Inflation always goes through bind, which checks each child by ID in declaration
 * order and throws on the first absent one, so any binding it returns has every field non-null.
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

public final class ItemPopMeal1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivMeal;

  /**
   * Refers to the same LinearLayout as root, taken by casting rootView, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private ItemPopMeal1Binding(@NonNull LinearLayout root, @NonNull ImageView ivMeal,
      @NonNull LinearLayout container, @NonNull TextView tvName, @NonNull TextView tvType) {
    this.root = root;
    this.ivMeal = ivMeal;
    this.container = container;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPopMeal1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopMeal1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pop_meal_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopMeal1Binding bind(@NonNull View rootView) {
    // Remember the first required view that is missing and report it below.
    int id;
    // Lookups run iv_meal, then tv_name, then tv_type; a null result stores that ID and breaks
    // out, which skips the return. If iv_meal is present but tv_name is not, tv_type is never
    // searched and the exception names tv_name.
    missingId: {
      ImageView ivMeal = rootView.findViewById(R.id.iv_meal);
      if (ivMeal == null) {
        id = R.id.iv_meal;
        break missingId;
      }
      LinearLayout container = (LinearLayout) rootView;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      TextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        id = R.id.tv_type;
        break missingId;
      }
      return new ItemPopMeal1Binding((LinearLayout) rootView, ivMeal, container, tvName, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
