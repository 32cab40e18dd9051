/*
 * Gives typed access to the ll_1 content block and the tv_kf text view of
 * activity_no_device_large_greenhouse, whose root is a FrameLayout. Callers inflate, or pass an
 * existing root to bind, which confirms both children exist and throws naming the first absent
 * one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class NoDeviceLargeGreenhouseBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView customerService;

  private NoDeviceLargeGreenhouseBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView customerService) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.customerService = customerService;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDeviceLargeGreenhouseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_1 is checked before tv_kf; if only tv_kf is absent, id has already moved on to
      // R.id.tv_kf when the break fires.
      id = R.id.ll_1;
      LinearLayout contentLayout = rootView.findViewById(R.id.ll_1);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_kf;
      TextView customerService = rootView.findViewById(R.id.tv_kf);
      if (customerService == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a root of another type is only detected after both
      // children were found.
      return new NoDeviceLargeGreenhouseBinding((FrameLayout) rootView, contentLayout,
          customerService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NoDeviceLargeGreenhouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDeviceLargeGreenhouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the root to parent; attachToParent decides that
    // below.
    View root = inflater.inflate(R.layout.activity_no_device_large_greenhouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
