package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbedor.app.R;

import f0.o0.c_2;

/**
 * rootView and contentLayout are the same LinearLayout. contentLayout is the root itself rather
 * than a child found by id.
 */
public final class ItemPopMealBinding implements c_2 {
  @f0.b.o0_2
  private final LinearLayout rootView;

  @f0.b.o0_2
  public final ImageView mealImage;

  @f0.b.o0_2
  public final LinearLayout contentLayout;

  @f0.b.o0_2
  public final TextView nameText;

  private ItemPopMealBinding(@f0.b.o0_2 LinearLayout rootView,
      @f0.b.o0_2 ImageView mealImage, @f0.b.o0_2 LinearLayout contentLayout,
      @f0.b.o0_2 TextView nameText) {
    this.rootView = rootView;
    this.mealImage = mealImage;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
  }

  @Override
  @f0.b.o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @f0.b.o0_2
  public static ItemPopMealBinding inflate(@f0.b.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @f0.b.o0_2
  public static ItemPopMealBinding inflate(@f0.b.o0_2 LayoutInflater inflater,
      @f0.b.q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pop_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @f0.b.o0_2
  public static ItemPopMealBinding bind(@f0.b.o0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.iv_meal;
      ImageView mealImage = rootView.findViewById(id);
      if (mealImage == null) {
        break missingId;
      }

      // This cast runs before the tv_name lookup. A root that is not a LinearLayout throws
      // ClassCastException even when tv_name is also absent.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // contentLayout is passed twice, as both the root and the contentLayout field.
      return new ItemPopMealBinding(contentLayout, mealImage, contentLayout, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
