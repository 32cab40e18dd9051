/*
 * Wraps the item_cotton_delay_try layout, whose root is a LinearLayout with no looked-up children.
 * inflate creates that root, and bind exposes it twice, as getRoot() and as the public layout
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class ItemCottonDelayTryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  private ItemCottonDelayTryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCottonDelayTryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCottonDelayTryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cotton_delay_try, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCottonDelayTryBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this check is what rejects a null root before the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layout and the root are the same object, so changes made through either field affect one
    // view.
    LinearLayout layout = (LinearLayout) rootView;

    return new ItemCottonDelayTryBinding((LinearLayout) rootView, layout);
  }
}
