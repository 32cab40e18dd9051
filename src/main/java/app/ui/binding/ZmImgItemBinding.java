/*
 * Binds the item_zm_img layout, a FrameLayout root with one ImageView found under tv_flex. inflate
 * builds the tree, and bind resolves that single id, returning a binding or throwing a
 * NullPointerException with its resource name.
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

public final class ZmImgItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * tvFlex is typed ImageView; a view of another class under tv_flex fails with ClassCastException
   * at the lookup.
   */
  @NonNull
  public final ImageView tvFlex;

  private ZmImgItemBinding(@NonNull FrameLayout root, @NonNull ImageView tvFlex) {
    this.root = root;
    this.tvFlex = tvFlex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ZmImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since the root is added to it after
    // inflation.
    View root = inflater.inflate(R.layout.item_zm_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmImgItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.tv_flex;
      ImageView tvFlex = rootView.findViewById(id);
      if (tvFlex == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens only after tv_flex has been found.
      return new ZmImgItemBinding((FrameLayout) rootView, tvFlex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
