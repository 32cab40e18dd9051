/*
 * Holds the views of one item_img layout: a FrameLayout root carrying a delete icon and an image.
 * inflate builds the tree, and bind resolves both children by id, throwing with the resource name
 * of the first one missing. container is the root itself, not a child.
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

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final FrameLayout container;

  private ImageItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteBtn,
      @NonNull ImageView imgView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.imgView = imgView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The delete icon is checked before the image, so if both are missing the exception names
      // iv_delete.
      id = R.id.iv_delete;
      ImageView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, so a root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      return new ImageItemBinding((FrameLayout) rootView, deleteBtn, imgView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the returned root carries no layout params from a container until some
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Adding to it is done separately, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
