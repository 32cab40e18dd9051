/*
 * Wraps the item_flex_tag layout, a FrameLayout root holding one TextView exposed as label. The
 * inflate overloads inflate the layout and hand its root to bind. bind finds that single child by
 * id and throws NullPointerException naming the id if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class ItemFlexTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView label;

  /**
   * Private; bind is the only caller, so label is set only after a successful lookup.
   */
  private ItemFlexTagBinding(@NonNull FrameLayout rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlexTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlexTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the tag's own root instead of parent; parent, if given,
    // only lends layout params.
    View root = inflater.inflate(R.layout.item_flex_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlexTagBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the view that is missing.
    int id;
    // The label is found under R.id.iv_img and cast to TextView, so the view carrying that id in
    // this layout must be a TextView or the cast throws ClassCastException.
    missingId: {
      id = R.id.iv_img;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      return new ItemFlexTagBinding((FrameLayout) rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
