/*
 * Wraps the layout_empty_green_house view, exposing its LinearLayout root and the tv_kf text view.
 * inflate builds the tree, and bind checks that tv_kf exists before returning the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class EmptyGreenHouseBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView customerService;

  private EmptyGreenHouseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView customerService) {
    this.rootView = rootView;
    this.layout = layout;
    this.customerService = customerService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyGreenHouseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup here: layout is the root view itself, so layout and getRoot() are the same
      // object, and a root that is not a LinearLayout throws ClassCastException before tv_kf is
      // searched.
      LinearLayout layout = (LinearLayout) rootView;

      // tv_kf is the only ID that can reach the throw below, so a failure message always names it.
      id = R.id.tv_kf;
      TextView customerService = rootView.findViewById(R.id.tv_kf);
      if (customerService == null) {
        break missingId;
      }

      return new EmptyGreenHouseBinding((LinearLayout) rootView, layout, customerService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EmptyGreenHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout parameters for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyGreenHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_green_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
