/*
 * Binds the layout_empty_view1 layout: a LinearLayout root, also exposed as container, and one
 * ImageView found by id. inflate builds the tree and hands it to bind. bind throws if iv_empty is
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

public final class LayoutEmptyView1Binding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root directly without a lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivEmpty;

  private LayoutEmptyView1Binding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout container,
      @NonNull ImageView ivEmpty) {
    this.rootView = rootView;
    this.container = container;
    this.ivEmpty = ivEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static LayoutEmptyView1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyView1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; when attachToParent is true it must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_empty_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyView1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before id is first assigned, which is fine because no break can happen until the
      // iv_empty lookup sets it.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iv_empty;
      ImageView ivEmpty = (ImageView) rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      return new LayoutEmptyView1Binding((LinearLayout) rootView, container, ivEmpty);
    }
    // Only iv_empty can be missing here, so the message always ends in id/iv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
