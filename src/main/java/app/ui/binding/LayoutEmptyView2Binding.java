/*
 * Wraps the layout_empty_view2 layout, a LinearLayout root with one ImageView, exposed as
 * emptyImage. The root is also exposed as container. The inflate overloads inflate the layout and
 * pass its root to bind. bind checks for iv_empty and throws NullPointerException naming it if
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class LayoutEmptyView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView emptyImage;

  private LayoutEmptyView2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView emptyImage) {
    this.rootView = rootView;
    this.container = container;
    this.emptyImage = emptyImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the layout's own root rather than parent; parent, when given, only supplies
    // layout params before the manual addView.
    View root = inflater.inflate(R.layout.layout_empty_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyView2Binding bind(@NonNull View rootView) {
    // Breaks out with id set to the view that is missing.
    int id;
    missingId: {
      // container is the root itself, cast before any lookup, so a root that is not a LinearLayout
      // fails with ClassCastException before iv_empty is searched.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iv_empty;
      ImageView emptyImage = (ImageView) rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      // The second cast of rootView yields the same object as container, so rootView and container
      // in the holder are one view.
      return new LayoutEmptyView2Binding((LinearLayout) rootView, container, emptyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
