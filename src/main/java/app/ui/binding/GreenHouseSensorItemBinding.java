/*
 * Wraps one sensor row built from R.layout.item_green_house_sensor: an ImageView, a container and
 * three TextViews. inflate creates the row and hands it to bind, which can also be called directly
 * on a row that already exists. bind finds iv_sensor_1, tv_sensor_1, tv_sensor_1_name and
 * tv_sensor_1_suf in that order. The container is the row root itself, cast to LinearLayout. Any
 * missing id aborts the binding with a NullPointerException.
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

public final class GreenHouseSensorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sensorIcon;

  /**
   * Filled from the root view, not by id, so it is the same object as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout sensorContainer;

  @NonNull
  public final TextView tvSensor1;

  @NonNull
  public final TextView tvSensor1Name;

  @NonNull
  public final TextView tvSensor1Suffix;

  private GreenHouseSensorItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sensorIcon, @NonNull LinearLayout sensorContainer,
      @NonNull TextView tvSensor1, @NonNull TextView tvSensor1Name,
      @NonNull TextView tvSensor1Suffix) {
    this.rootView = rootView;
    this.sensorIcon = sensorIcon;
    this.sensorContainer = sensorContainer;
    this.tvSensor1 = tvSensor1;
    this.tvSensor1Name = tvSensor1Name;
    this.tvSensor1Suffix = tvSensor1Suffix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreenHouseSensorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreenHouseSensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only provides layout parameters, and attaching is
    // done by the addView below.
    View root = inflater.inflate(R.layout.item_green_house_sensor, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreenHouseSensorItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_sensor_1;
      ImageView sensorIcon = rootView.findViewById(id);
      if (sensorIcon == null) {
        break missingId;
      }

      // Runs only after the icon lookup succeeds, so a missing iv_sensor_1 is reported before a
      // root that is not a LinearLayout would fail this cast.
      LinearLayout sensorContainer = (LinearLayout) rootView;

      id = R.id.tv_sensor_1;
      TextView tvSensor1 = rootView.findViewById(id);
      if (tvSensor1 == null) {
        break missingId;
      }

      id = R.id.tv_sensor_1_name;
      TextView tvSensor1Name = rootView.findViewById(id);
      if (tvSensor1Name == null) {
        break missingId;
      }

      // The last lookup; if only tv_sensor_1_suf is missing, id still holds it when the break
      // reaches the error code.
      id = R.id.tv_sensor_1_suf;
      TextView tvSensor1Suffix = rootView.findViewById(id);
      if (tvSensor1Suffix == null) {
        break missingId;
      }

      return new GreenHouseSensorItemBinding((LinearLayout) rootView, sensorIcon, sensorContainer,
          tvSensor1, tvSensor1Name, tvSensor1Suffix);
    }
    // id holds the failed lookup, because each break happens right after that id is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
