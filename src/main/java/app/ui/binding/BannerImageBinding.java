/*
 * Binds the banner_image layout, whose root is the image view itself, so rootView and image refer
 * to one ImageView and no child lookup happens.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class BannerImageBinding implements ViewBinding {
  private final ImageView rootView;

  public final ImageView image;

  private BannerImageBinding(ImageView rootView, ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public ImageView getRoot() {
    return rootView;
  }

  public static BannerImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BannerImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BannerImageBinding bind(View rootView) {
    // Checked explicitly because no findViewById call exists here to fail on null; the message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an ImageView.
    ImageView image = (ImageView) rootView;

    return new BannerImageBinding((ImageView) rootView, image);
  }
}
