/*
 * Binds the item_camera layout, a FrameLayout with one required ImageView that is looked up as
 * iv_canere. bind checks that this view exists, then builds the instance, and throws with the
 * view's resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class ItemCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView canereImage;

  @NonNull
  public final FrameLayout container;

  private ItemCameraBinding(@NonNull FrameLayout rootView, @NonNull ImageView canereImage,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.canereImage = canereImage;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_canere;
      ImageView canereImage = rootView.findViewById(id);
      if (canereImage == null) {
        break missingId;
      }

      // container is the root itself, not a child, so it needs no lookup and cannot be missing;
      // container and getRoot return the same FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      // The same cast is applied twice to one object, so a root that is not a FrameLayout fails at
      // the earlier cast with ClassCastException.
      return new ItemCameraBinding((FrameLayout) rootView, canereImage, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
