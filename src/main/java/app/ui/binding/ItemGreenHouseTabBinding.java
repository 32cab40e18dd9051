/*
 * Wraps the root of the item_green_house_tab layout, a FrameLayout with no bound children. inflate
 * creates the tree, and bind null-checks and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class ItemGreenHouseTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemGreenHouseTabBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreenHouseTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent, so its layout params are not generated for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreenHouseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_green_house_tab, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGreenHouseTabBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and yield a binding whose getRoot returns
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than FrameLayout throws ClassCastException.
    return new ItemGreenHouseTabBinding((FrameLayout) rootView);
  }
}
