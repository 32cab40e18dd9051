/*
 * Binds the item_air_windows_control layout: three FrameLayouts and three ImageViews named down,
 * stop and up, a ProgressBar, and three TextViews under a LinearLayout root. The root is also
 * exposed as llRoot. inflate builds the tree unattached, optionally adds it to a parent, and
 * passes the root to bind. bind resolves nine children by id and stops at the first missing one.
 * Every field is public and final, so callers read the views directly and cannot swap them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class ItemAirWindowsControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDown;

  @NonNull
  public final FrameLayout flStop;

  @NonNull
  public final FrameLayout flUp;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final ImageView ivUp;

  /**
   * Refers to the same view as rootView and getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCargoName;

  @NonNull
  public final TextView tvCargoState;

  @NonNull
  public final TextView tvDeviceName;

  private ItemAirWindowsControlBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDown, @NonNull FrameLayout flStop, @NonNull FrameLayout flUp,
      @NonNull ImageView ivDown, @NonNull ImageView ivStop, @NonNull ImageView ivUp,
      @NonNull LinearLayout llRoot, @NonNull ProgressBar progressBar,
      @NonNull TextView tvCargoName, @NonNull TextView tvCargoState,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.flDown = flDown;
    this.flStop = flStop;
    this.flUp = flUp;
    this.ivDown = ivDown;
    this.ivStop = ivStop;
    this.ivUp = ivUp;
    this.llRoot = llRoot;
    this.progressBar = progressBar;
    this.tvCargoName = tvCargoName;
    this.tvCargoState = tvCargoState;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirWindowsControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not matched to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirWindowsControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself. Attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.item_air_windows_control, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirWindowsControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go fl_down, fl_stop, fl_up, iv_down, iv_stop, iv_up, progressBar, tv_cargo_name,
    // tv_cargo_state, tv_device_name. This order decides which id is reported when several are
    // absent.
    missingId: {
      id = R.id.fl_down;
      FrameLayout flDown = (FrameLayout) rootView.findViewById(id);
      if (flDown == null) {
        break missingId;
      }

      id = R.id.fl_stop;
      FrameLayout flStop = (FrameLayout) rootView.findViewById(id);
      if (flStop == null) {
        break missingId;
      }

      id = R.id.fl_up;
      FrameLayout flUp = (FrameLayout) rootView.findViewById(id);
      if (flUp == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = (ImageView) rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView ivStop = (ImageView) rootView.findViewById(id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = (ImageView) rootView.findViewById(id);
      if (ivUp == null) {
        break missingId;
      }

      // llRoot is the root cast directly, with no findViewById and no null check, so it can never
      // be the reported missing view. A non-LinearLayout root throws ClassCastException here,
      // before the remaining lookups run.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_cargo_name;
      TextView tvCargoName = (TextView) rootView.findViewById(id);
      if (tvCargoName == null) {
        break missingId;
      }

      id = R.id.tv_cargo_state;
      TextView tvCargoState = (TextView) rootView.findViewById(id);
      if (tvCargoState == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = (TextView) rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and llRoot end up as the same
      // object.
      return new ItemAirWindowsControlBinding((LinearLayout) rootView, flDown, flStop, flUp, ivDown,
          ivStop, ivUp, llRoot, progressBar, tvCargoName, tvCargoState, tvDeviceName);
    }
    // For example, if fl_down and fl_stop are found but fl_up is absent, id is still R.id.fl_up.
    // The message then reads "Missing required view with ID: " followed by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
