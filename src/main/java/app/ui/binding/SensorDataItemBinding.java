/*
 * Binds the icon, the name text and the root container of the item_sensor_data layout. bind finds
 * iv_sensor, reuses the root FrameLayout as container and then finds tv_sensor_1_name, returning a
 * binding only when both lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class SensorDataItemBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView sensorIcon;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView sensorName;

  private SensorDataItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView sensorIcon, @NonNull FrameLayout container,
      @NonNull TextView sensorName) {
    this.rootView = rootView;
    this.sensorIcon = sensorIcon;
    this.container = container;
    this.sensorName = sensorName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensorDataItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_sensor;
      ImageView sensorIcon = rootView.findViewById(R.id.iv_sensor);
      if (sensorIcon == null) {
        break missingId;
      }

      // Not a lookup: container is the root cast to FrameLayout, so container and getRoot() are
      // the same view. id still holds R.id.iv_sensor here, which has no effect because this step
      // cannot break.
      FrameLayout container = (FrameLayout) rootView;

      // If the name view is missing, the message names tv_sensor_1_name; a missing icon is
      // reported first because its lookup comes earlier.
      id = R.id.tv_sensor_1_name;
      TextView sensorName = rootView.findViewById(R.id.tv_sensor_1_name);
      if (sensorName == null) {
        break missingId;
      }

      return new SensorDataItemBinding((FrameLayout) rootView, sensorIcon, container, sensorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SensorDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's own root, which it casts to FrameLayout.
    View root = inflater.inflate(R.layout.item_sensor_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
