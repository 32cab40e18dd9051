/*
 * Binds the item_zmcg_cargo_type layout: one ImageView and one TextView under a LinearLayout root
 * that is also exposed as container. inflate creates the tree from the layout resource and calls
 * bind. bind finds iv_img and tv_type and raises a NullPointerException naming whichever is
 * missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class ItemZmcgCargoTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imageView;

  /**
   * The same object as root, held under a second name. It is not looked up by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView typeText;

  private ItemZmcgCargoTypeBinding(@NonNull LinearLayout root,
      @NonNull ImageView imageView, @NonNull LinearLayout container,
      @NonNull TextView typeText) {
    this.root = root;
    this.imageView = imageView;
    this.container = container;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemZmcgCargoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZmcgCargoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zmcg_cargo_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZmcgCargoTypeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup happens here, and id is reassigned before the tv_type null check. So a missing
      // tv_type is still reported under its own id.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_type;
      TextView typeText = (TextView) rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      return new ItemZmcgCargoTypeBinding((LinearLayout) rootView, imageView, container, typeText);
    }
    // With both views absent, only iv_img is reported, since bind stops at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
