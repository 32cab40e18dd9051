/*
 * Holds typed references to the views of the item_green_house_sensor1 layout: a LinearLayout root
 * with an image and three TextViews. inflate builds the view tree and passes it to bind. bind
 * finds each child by id and returns a holder only when all of them are present; otherwise it
 * throws, naming the first id it could not find. The root also serves as the layout field, so
 * getRoot and layout return the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class ItemGreenHouseSensor1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView sensor;

  @NonNull
  public final TextView sensorName;

  @NonNull
  public final TextView sensorSuffix;

  private ItemGreenHouseSensor1Binding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull LinearLayout layout, @NonNull TextView sensor, @NonNull TextView sensorName,
      @NonNull TextView sensorSuffix) {
    this.root = root;
    this.icon = icon;
    this.layout = layout;
    this.sensor = sensor;
    this.sensorName = sensorName;
    this.sensorSuffix = sensorSuffix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGreenHouseSensor1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreenHouseSensor1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done separately
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_green_house_sensor1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGreenHouseSensor1Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_sensor_1;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast, not looked up by id, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_sensor_1;
      TextView sensor = rootView.findViewById(id);
      if (sensor == null) {
        break missingId;
      }

      id = R.id.tv_sensor_1_name;
      TextView sensorName = rootView.findViewById(id);
      if (sensorName == null) {
        break missingId;
      }

      id = R.id.tv_sensor_1_suf;
      TextView sensorSuffix = rootView.findViewById(id);
      if (sensorSuffix == null) {
        break missingId;
      }

      return new ItemGreenHouseSensor1Binding((LinearLayout) rootView, icon, layout, sensor,
          sensorName, sensorSuffix);
    }
    // Here id still holds the value assigned just before the break, which is the id of the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
