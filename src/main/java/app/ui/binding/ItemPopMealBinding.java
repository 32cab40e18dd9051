/*
 * Binds a layout whose LinearLayout root contains an ImageView and a TextView. bind looks up the
 * two children by id and reuses the root itself as contentLayout, so getRoot and contentLayout
 * return the same object. If either child is missing, it throws with the resource name of the id
 * that failed.
 */
package app.ui.binding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbedor.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPopMealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mealImage;

  /**
   * contentLayout refers to the root view, not a separate child, so changes made through it affect
   * the whole layout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView nameText;

  private ItemPopMealBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mealImage, @NonNull LinearLayout contentLayout,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.mealImage = mealImage;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pop_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopMealBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_meal;
      ImageView mealImage = rootView.findViewById(id);
      if (mealImage == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast to LinearLayout, which throws ClassCastException
      // before tv_name is searched if the root is another type.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // contentLayout is passed twice, once as the private root and once as the public field.
      return new ItemPopMealBinding(contentLayout, mealImage, contentLayout, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
