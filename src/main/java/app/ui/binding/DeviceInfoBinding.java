/*
 * Maps the device_info_activity layout to five final TextView fields plus its LinearLayout root.
 * The two inflate methods create the view tree and pass its root to bind. bind finds each text
 * view by ID in a fixed order and constructs the binding only when all are present. A missing view
 * stops the sequence at that point and surfaces as a NullPointerException carrying the resource
 * name of the ID that failed.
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

public final class DeviceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeviceMac;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceNetModel;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvDeviceVersion;

  private DeviceInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDeviceMac,
      @NonNull TextView tvDeviceModel, @NonNull TextView tvDeviceNetModel,
      @NonNull TextView tvDeviceSn, @NonNull TextView tvDeviceVersion) {
    this.rootView = rootView;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceNetModel = tvDeviceNetModel;
    this.tvDeviceSn = tvDeviceSn;
    this.tvDeviceVersion = tvDeviceVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root even when a parent is given.
    // Attaching is done afterwards with addView, which needs a non-null parent whenever
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.device_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it holds the ID of the view that was
      // not found. For example, if tv_device_mac is present but tv_device_model is absent, the
      // error names tv_device_model and the last three views are never searched.
      id = R.id.tv_device_mac;
      TextView tvDeviceMac = (TextView) rootView.findViewById(id);
      if (tvDeviceMac == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      TextView tvDeviceModel = (TextView) rootView.findViewById(id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_device_net_model;
      TextView tvDeviceNetModel = (TextView) rootView.findViewById(id);
      if (tvDeviceNetModel == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = (TextView) rootView.findViewById(id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_device_version;
      TextView tvDeviceVersion = (TextView) rootView.findViewById(id);
      if (tvDeviceVersion == null) {
        break missingId;
      }

      // The LinearLayout cast happens only once every child is found. findViewById searches the
      // root and all its descendants, so the children may sit at any depth.
      return new DeviceInfoBinding((LinearLayout) rootView, tvDeviceMac, tvDeviceModel,
          tvDeviceNetModel, tvDeviceSn, tvDeviceVersion);
    }
    // The message carries the full resource name, e.g. "com.evbedor.app:id/tv_device_sn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
