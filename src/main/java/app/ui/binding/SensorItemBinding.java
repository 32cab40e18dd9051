/*
 * Binds the item_sensor_1 layout: a LinearLayout root holding an ImageView, a NoPaddingTextView
 * and two TextViews. inflate passes the root to bind. bind checks the children by ID, builds the
 * binding only when all four are present, and exposes the root again as rootLayout. The first
 * absent child is reported by resource name in a NullPointerException.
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
import com.evbedor.app.widget.NoPaddingTextView;

public final class SensorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Declared with the NoPaddingTextView type, so the view with ID tv_sec must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final NoPaddingTextView tvSec;

  @NonNull
  public final TextView tvSensor1;

  @NonNull
  public final TextView tvType;

  private SensorItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivType,
      @NonNull LinearLayout rootLayout, @NonNull NoPaddingTextView tvSec,
      @NonNull TextView tvSensor1, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.rootLayout = rootLayout;
    this.tvSec = tvSec;
    this.tvSensor1 = tvSensor1;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_sensor_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = (ImageView) rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      // The root cast sits after the iv_type lookup, so a missing iv_type is reported before a
      // wrong root type. A root that has iv_type but is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.tv_sec;
      NoPaddingTextView tvSec = (NoPaddingTextView) rootView.findViewById(id);
      if (tvSec == null) {
        break missingId;
      }

      id = R.id.tv_sensor_1;
      TextView tvSensor1 = (TextView) rootView.findViewById(id);
      if (tvSensor1 == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new SensorItemBinding((LinearLayout) rootView, ivType, rootLayout, tvSec, tvSensor1,
          tvType);
    }
    // tv_sensor_1 is checked before tv_type, so when both are absent the message names
    // tv_sensor_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
