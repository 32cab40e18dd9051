/*
 * Binds a sensor item layout whose root is a RatioFrameLayout holding an image and two text views.
 * bind resolves the image, exposes the root as frame, then resolves both text views. The inflate
 * overloads build this tree from its layout and pass it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.layout.RatioFrameLayout;

public final class SensorItemBinding2 implements ViewBinding {
  @NonNull
  private final RatioFrameLayout root;

  @NonNull
  public final ImageView ivSensor1;

  @NonNull
  public final RatioFrameLayout frame;

  @NonNull
  public final TextView tvSensor1;

  @NonNull
  public final TextView tvSensor1Name;

  private SensorItemBinding2(@NonNull RatioFrameLayout root, @NonNull ImageView ivSensor1,
      @NonNull RatioFrameLayout frame, @NonNull TextView tvSensor1,
      @NonNull TextView tvSensor1Name) {
    this.root = root;
    this.ivSensor1 = ivSensor1;
    this.frame = frame;
    this.tvSensor1 = tvSensor1;
    this.tvSensor1Name = tvSensor1Name;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SensorItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the RatioFrameLayout root itself, which bind and getRoot
    // rely on.
    View root = inflater.inflate(R.layout.item_gh_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_sensor_1;
      ImageView ivSensor1 = rootView.findViewById(id);
      if (ivSensor1 == null) {
        break missingId;
      }

      // frame is the root itself, so frame and getRoot() are one object. This cast runs after the
      // image check: a missing image is reported as a missing ID first, but a root of another type
      // with iv_sensor_1 present throws ClassCastException before the text views are checked.
      RatioFrameLayout frame = (RatioFrameLayout) rootView;

      // The value view is resolved before its name view, so if both are absent the message names
      // tv_sensor_1.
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

      return new SensorItemBinding2((RatioFrameLayout) rootView, ivSensor1, frame, tvSensor1,
          tvSensor1Name);
    }
    // For example, if only tv_sensor_1_name is missing, id holds R.id.tv_sensor_1_name here and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
