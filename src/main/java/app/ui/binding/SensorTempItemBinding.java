/*
 * Holds typed references to the adapter_sensor_temp layout: six LinearLayout rows, a
 * NoClickSwitchButton and six TextViews under a LinearLayout root. The inflate overloads inflate
 * that layout and pass its root to bind. bind fills container directly from the root and looks up
 * the other twelve views by id, one after another, in a fixed order. It builds the instance only
 * when all twelve are found; otherwise it throws, naming the first id it could not find. getRoot
 * and container return the same object.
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
import com.evbedor.widget.view.NoClickSwitchButton;

public final class SensorTempItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout delayRow;

  @NonNull
  public final LinearLayout maxRow;

  @NonNull
  public final LinearLayout minRow;

  /**
   * The same object as rootView, published as a public field; it is taken from the root without an
   * id lookup, so it can never trigger the missing-view error.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout tempRow;

  @NonNull
  public final LinearLayout wsdTempRow;

  /**
   * Only its type is fixed by this class; whatever the switch does on touch comes from
   * NoClickSwitchButton itself.
   */
  @NonNull
  public final NoClickSwitchButton tempSwitch;

  @NonNull
  public final TextView delayTimeText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView maxText;

  @NonNull
  public final TextView minText;

  @NonNull
  public final TextView sensorStateText;

  @NonNull
  public final TextView sensorTypeText;

  /**
   * Parameter order matches the field declarations and the argument list in bind, so a new view
   * has to be added in all three places in the same position.
   */
  private SensorTempItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout delayRow, @NonNull LinearLayout maxRow,
      @NonNull LinearLayout minRow, @NonNull LinearLayout container,
      @NonNull LinearLayout tempRow, @NonNull LinearLayout wsdTempRow,
      @NonNull NoClickSwitchButton tempSwitch, @NonNull TextView delayTimeText,
      @NonNull TextView descText, @NonNull TextView maxText, @NonNull TextView minText,
      @NonNull TextView sensorStateText, @NonNull TextView sensorTypeText) {
    this.rootView = rootView;
    this.delayRow = delayRow;
    this.maxRow = maxRow;
    this.minRow = minRow;
    this.container = container;
    this.tempRow = tempRow;
    this.wsdTempRow = wsdTempRow;
    this.tempSwitch = tempSwitch;
    this.delayTimeText = delayTimeText;
    this.descText = descText;
    this.maxText = maxText;
    this.minText = minText;
    this.sensorStateText = sensorStateText;
    this.sensorTypeText = sensorTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensorTempItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorTempItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so the inflater returns the item root rather than parent; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.adapter_sensor_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorTempItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookup order is ll_delay, ll_max, ll_min, ll_temp, ll_wsd_temp, sb_temp, tv_delay_time,
    // tv_desc, tv_max, tv_min, tv_sensor_state, tv_sensor_type. Only the first absent one is
    // reported: if both tv_desc and tv_min are missing, the break happens at tv_desc and the error
    // names it.
    missingId: {
      id = R.id.ll_delay;
      LinearLayout delayRow = rootView.findViewById(id);
      if (delayRow == null) {
        break missingId;
      }

      id = R.id.ll_max;
      LinearLayout maxRow = rootView.findViewById(id);
      if (maxRow == null) {
        break missingId;
      }

      id = R.id.ll_min;
      LinearLayout minRow = rootView.findViewById(id);
      if (minRow == null) {
        break missingId;
      }

      // The cast runs after the three row lookups but before ll_temp. A root that is not a
      // LinearLayout therefore throws a ClassCastException here, even if a later id is also
      // missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ll_temp;
      LinearLayout tempRow = rootView.findViewById(id);
      if (tempRow == null) {
        break missingId;
      }

      id = R.id.ll_wsd_temp;
      LinearLayout wsdTempRow = rootView.findViewById(id);
      if (wsdTempRow == null) {
        break missingId;
      }

      id = R.id.sb_temp;
      NoClickSwitchButton tempSwitch = rootView.findViewById(id);
      if (tempSwitch == null) {
        break missingId;
      }

      id = R.id.tv_delay_time;
      TextView delayTimeText = rootView.findViewById(id);
      if (delayTimeText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView maxText = rootView.findViewById(id);
      if (maxText == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView minText = rootView.findViewById(id);
      if (minText == null) {
        break missingId;
      }

      id = R.id.tv_sensor_state;
      TextView sensorStateText = rootView.findViewById(id);
      if (sensorStateText == null) {
        break missingId;
      }

      id = R.id.tv_sensor_type;
      TextView sensorTypeText = rootView.findViewById(id);
      if (sensorTypeText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; rootView and container are passed as the
      // same object.
      return new SensorTempItemBinding((LinearLayout) rootView, delayRow, maxRow, minRow,
          container, tempRow, wsdTempRow, tempSwitch, delayTimeText, descText, maxText, minText,
          sensorStateText, sensorTypeText);
    }
    // Reached only through a break; getResourceName turns the id into its "package:id/name" form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
