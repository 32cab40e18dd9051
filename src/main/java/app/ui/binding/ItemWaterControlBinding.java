/*
 * Binds the item_water_control layout, whose FrameLayout root holds a circular progress bar, an
 * offline overlay, ImageViews for stop and up, a type icon, reset, root and time rows, cargo name
 * and state labels, a CountdownView, a device name and a time label. Both inflate methods end in
 * bind. bind looks up all thirteen children by ID in a fixed order and builds the binding only
 * when each one is present; otherwise it throws, naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.countdownview.CountdownView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.evbedor.app.R;

public final class ItemWaterControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final FrameLayout offlineLayout;

  @NonNull
  public final ImageView stopButton;

  @NonNull
  public final ImageView upButton;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final LinearLayout resetLayout;

  /**
   * Found by the ID ll_root, this is a child and a separate view from rootView, the FrameLayout
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView cargoName;

  @NonNull
  public final TextView cargoState;

  @NonNull
  public final CountdownView countDown;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView time;

  private ItemWaterControlBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressBar progressBar, @NonNull FrameLayout offlineLayout,
      @NonNull ImageView stopButton, @NonNull ImageView upButton, @NonNull ImageView typeIcon,
      @NonNull LinearLayout resetLayout, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout timeLayout, @NonNull TextView cargoName,
      @NonNull TextView cargoState, @NonNull CountdownView countDown,
      @NonNull TextView deviceName, @NonNull TextView time) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.offlineLayout = offlineLayout;
    this.stopButton = stopButton;
    this.upButton = upButton;
    this.typeIcon = typeIcon;
    this.resetLayout = resetLayout;
    this.rootLayout = rootLayout;
    this.timeLayout = timeLayout;
    this.cargoName = cargoName;
    this.cargoState = cargoState;
    this.countDown = countDown;
    this.deviceName = deviceName;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root; when attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_water_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circularProgressBar;
      // findViewById's generic result is cast to the declared variable type on assignment, so an
      // element of an incompatible type throws ClassCastException here instead of breaking out.
      CircularProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      // Field names differ from the layout IDs; for example, offlineLayout comes from fl_offline
      // and stopButton from fl_stop, so an error message shows the layout name, not the field
      // name.
      id = R.id.fl_offline;
      FrameLayout offlineLayout = rootView.findViewById(id);
      if (offlineLayout == null) {
        break missingId;
      }
      id = R.id.fl_stop;
      ImageView stopButton = rootView.findViewById(id);
      if (stopButton == null) {
        break missingId;
      }
      id = R.id.fl_up;
      ImageView upButton = rootView.findViewById(id);
      if (upButton == null) {
        break missingId;
      }
      id = R.id.iv_type;
      ImageView typeIcon = rootView.findViewById(id);
      if (typeIcon == null) {
        break missingId;
      }
      id = R.id.ll_reset;
      LinearLayout resetLayout = rootView.findViewById(id);
      if (resetLayout == null) {
        break missingId;
      }
      id = R.id.ll_root;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }
      id = R.id.ll_time;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }
      id = R.id.tv_cargo_name;
      TextView cargoName = rootView.findViewById(id);
      if (cargoName == null) {
        break missingId;
      }
      id = R.id.tv_cargo_state;
      TextView cargoState = rootView.findViewById(id);
      if (cargoState == null) {
        break missingId;
      }
      // tv_count_down is bound as a CountdownView, not a TextView, so the layout element with that
      // ID must be of that type.
      id = R.id.tv_count_down;
      CountdownView countDown = rootView.findViewById(id);
      if (countDown == null) {
        break missingId;
      }
      id = R.id.tv_device_name;
      TextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }
      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass; the root cast to FrameLayout is the last step
      // that can fail.
      return new ItemWaterControlBinding((FrameLayout) rootView, progressBar, offlineLayout,
          stopButton, upButton, typeIcon, resetLayout, rootLayout, timeLayout, cargoName,
          cargoState, countDown, deviceName, time);
    }
    // id still holds the ID of the check that broke out; for example, with ll_time absent, lookups
    // stop there and the message names ll_time, and the cargo and time views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
