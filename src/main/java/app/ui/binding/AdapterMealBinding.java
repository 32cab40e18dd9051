/*
 * Gives typed access to the adapter_meal layout: its LinearLayout root and three TextViews. The
 * inflate overloads delegate to bind. It reuses the root view as mealLayout and then looks up the
 * three text views by id, failing with a NullPointerException that names the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class AdapterMealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * mealLayout and root are always the same object, because bind passes rootView for both.
   */
  @NonNull
  public final LinearLayout mealLayout;

  @NonNull
  public final TextView tvMealName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvRealPrice;

  private AdapterMealBinding(@NonNull LinearLayout root, @NonNull LinearLayout mealLayout,
      @NonNull TextView tvMealName, @NonNull TextView tvOldPrice,
      @NonNull TextView tvRealPrice) {
    this.root = root;
    this.mealLayout = mealLayout;
    this.tvMealName = tvMealName;
    this.tvOldPrice = tvOldPrice;
    this.tvRealPrice = tvRealPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView means attachToParent must only
    // be true when a parent is supplied.
    View root = inflater.inflate(R.layout.adapter_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMealBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // No id lookup is done for mealLayout; the root view itself is taken, so this step can fail
      // only with a ClassCastException, never with the missing-view error.
      LinearLayout mealLayout = (LinearLayout) rootView;

      // Lookups run name, old price, real price, and the first null among them decides which id is
      // reported.
      id = R.id.tv_meal_name;
      TextView tvMealName = rootView.findViewById(id);
      if (tvMealName == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      TextView tvRealPrice = rootView.findViewById(id);
      if (tvRealPrice == null) {
        break missingId;
      }

      // The same rootView object fills both the root and mealLayout slots.
      return new AdapterMealBinding((LinearLayout) rootView, mealLayout, tvMealName, tvOldPrice,
          tvRealPrice);
    }
    // The id left over from the last failed lookup is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
