/*
 * Wraps the image_select_item layout: a RatioFrameLayout root holding a FrameLayout, an
 * AppCompatCheckBox and a ScaleImageView, all exposed as final fields. The inflate overloads
 * inflate the layout and pass its root to bind, which can also be called on a root that already
 * exists. bind finds each child by id in order and builds the holder only if all three are
 * present. Otherwise it throws NullPointerException naming the first missing id's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.layout.RatioFrameLayout;
import com.evbedor.widget.view.ScaleImageView;

/**
 * Image selection item layout
 */
public final class ImageSelectItemBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final FrameLayout selectCheckFrame;

  @NonNull
  public final AppCompatCheckBox selectCheck;

  @NonNull
  public final ScaleImageView selectImage;

  private ImageSelectItemBinding(@NonNull RatioFrameLayout rootView,
      @NonNull FrameLayout selectCheckFrame, @NonNull AppCompatCheckBox selectCheck,
      @NonNull ScaleImageView selectImage) {
    this.rootView = rootView;
    this.selectCheckFrame = selectCheckFrame;
    this.selectCheck = selectCheck;
    this.selectImage = selectImage;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item's own root rather than parent; parent only
    // lends its layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.image_select_item, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // The check frame is looked up before the check box and image, so if both
    // fl_image_select_check and iv_image_select_image are absent, the message names
    // fl_image_select_check.
    missingId: {
      id = R.id.fl_image_select_check;
      FrameLayout selectCheckFrame = (FrameLayout) rootView.findViewById(id);
      if (selectCheckFrame == null) {
        break missingId;
      }

      id = R.id.iv_image_select_check;
      AppCompatCheckBox selectCheck = (AppCompatCheckBox) rootView.findViewById(id);
      if (selectCheck == null) {
        break missingId;
      }

      id = R.id.iv_image_select_image;
      ScaleImageView selectImage = (ScaleImageView) rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      // The root cast to RatioFrameLayout happens only after all lookups succeed, so a wrong root
      // type surfaces as ClassCastException, not as a missing-view error.
      return new ImageSelectItemBinding((RatioFrameLayout) rootView, selectCheckFrame, selectCheck,
          selectImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
