/*
 * Binds the item_img_bg layout: a FrameLayout root holding one ImageView. The inflate overloads
 * inflate detached, optionally add the root to parent, and call bind. bind requires the view with
 * id iv_img and otherwise throws a NullPointerException naming that id.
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

public final class ItemImgBgBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root FrameLayout itself, not a child looked up by id.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivImg;

  /**
   * Parameters come in the order root, image, container, which differs from the field order; bind
   * passes them in this order.
   */
  private ItemImgBgBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImg,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_img_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgBgBinding bind(@NonNull View rootView) {
    // The required view is looked up; its id is reported if missing.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // The root is cast only after the image lookup succeeds, so a missing image is reported
      // before a wrong root type.
      FrameLayout container = (FrameLayout) rootView;

      return new ItemImgBgBinding((FrameLayout) rootView, ivImg, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
