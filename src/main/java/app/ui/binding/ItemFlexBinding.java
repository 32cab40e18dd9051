/*
 * Binds the item_flex layout, a FrameLayout root holding one TextView, so callers get it as a
 * field instead of looking it up. inflate creates the tree and calls bind, which throws if tv_flex
 * is absent.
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

public final class ItemFlexBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvFlex;

  private ItemFlexBinding(@NonNull FrameLayout rootView, @NonNull TextView tvFlex) {
    this.rootView = rootView;
    this.tvFlex = tvFlex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemFlexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_flex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlexBinding bind(@NonNull View rootView) {
    // Only one lookup runs, so on failure this always names tv_flex.
    int id;
    missingId: {
      id = R.id.tv_flex;
      TextView tvFlex = (TextView) rootView.findViewById(id);
      if (tvFlex == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new ItemFlexBinding((FrameLayout) rootView, tvFlex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
