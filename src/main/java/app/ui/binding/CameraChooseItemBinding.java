/*
 * Holds typed references to the adapter_camera_choose views: a check box and its frame, the root
 * container and three text views. inflate creates the layout and hands its root to bind, which
 * collects the children and builds the instance through the private constructor. The root is
 * exposed twice, as getRoot() and as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.evbedor.app.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CameraChooseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final FrameLayout checkFrame;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView usage;

  @NonNull
  public final TextView state;

  private CameraChooseItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull FrameLayout checkFrame,
      @NonNull LinearLayout container, @NonNull TextView deviceName, @NonNull TextView usage,
      @NonNull TextView state) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkFrame = checkFrame;
    this.container = container;
    this.deviceName = deviceName;
    this.usage = usage;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so bind gets the item root. Passing true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_camera_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraChooseItemBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report its id.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several children are missing only the first in this
      // order is named. The check box is tried before its frame.
      id = R.id.cb_selector;
      AppCompatCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.fl_cb;
      FrameLayout checkFrame = rootView.findViewById(id);
      if (checkFrame == null) {
        break missingId;
      }

      // container is the root itself, so no lookup is done and id is left unchanged. If the root
      // is not a LinearLayout, this throws ClassCastException instead of the missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_device_name;
      TextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      // The field name usage and the id tv_llsy differ. bind matches only on the id, so the layout
      // must keep tv_llsy for this lookup to succeed.
      id = R.id.tv_llsy;
      TextView usage = rootView.findViewById(id);
      if (usage == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      // container and the rootView argument are the same object, so changes made through either
      // act on one view.
      return new CameraChooseItemBinding((LinearLayout) rootView, checkBox, checkFrame, container,
          deviceName, usage, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
