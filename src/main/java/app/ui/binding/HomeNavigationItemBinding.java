/*
 * Holds typed references to the home_navigation_item layout: an icon image and two ShapeTextView
 * fields, count and title, under a LinearLayout root. The inflate overloads inflate that layout
 * and pass its root to bind. bind looks the three views up in order and builds the instance only
 * when all are found, otherwise throwing with the name of the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.evbedor.app.R;

public final class HomeNavigationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Same ShapeTextView type as titleText, so the two are told apart only by their ids, tv_count
   * and tv_home_navigation_title.
   */
  @NonNull
  public final ShapeTextView countText;

  @NonNull
  public final ShapeTextView titleText;

  private HomeNavigationItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull ShapeTextView countText,
      @NonNull ShapeTextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.countText = countText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller places the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so the inflater returns the item root itself; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.home_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNavigationItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run iv_home_navigation_icon, tv_count, tv_home_navigation_title; for example, with
    // the icon found but tv_count absent, the message names tv_count and the title is never
    // searched.
    missingId: {
      id = R.id.iv_home_navigation_icon;
      AppCompatImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_count;
      ShapeTextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_home_navigation_title;
      ShapeTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only once all three views exist, so a wrong root type
      // shows up as a ClassCastException here.
      return new HomeNavigationItemBinding((LinearLayout) rootView, iconImage, countText,
          titleText);
    }
    // Converts the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
