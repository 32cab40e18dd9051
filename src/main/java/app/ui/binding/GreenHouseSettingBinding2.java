/*
 * Binds the green_house_setting_activity layout, a LinearLayout root holding a RelativeLayout,
 * seven SettingBar rows and a TextView. The inflate overloads produce the tree and pass it to
 * bind. bind resolves the nine ids in a fixed order and either returns a fully populated binding
 * or throws a NullPointerException naming the first absent id. Nothing is looked up again later,
 * so views replaced in the tree after bind are not seen by the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.layout.SettingBar;

public final class GreenHouseSettingBinding2 implements ViewBinding {

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout rlDeviceName;

  @NonNull
  public final SettingBar sbCloudControl;

  @NonNull
  public final SettingBar sbCloudControlTime;

  @NonNull
  public final SettingBar sbGreenHouseBasicSetting;

  @NonNull
  public final SettingBar sbPlantingRecord;

  @NonNull
  public final SettingBar sbPlantingRecordCount;

  @NonNull
  public final SettingBar sbSensorSetting;

  @NonNull
  public final SettingBar sbSmartCloudControlPlan;

  @NonNull
  public final TextView tvGreenHouseName;

  /**
   * Arguments are stored without checks. Because the constructor is private, bind is its only
   * caller here, and bind has already rejected every null.
   */
  private GreenHouseSettingBinding2(@NonNull LinearLayout root,
      @NonNull RelativeLayout rlDeviceName, @NonNull SettingBar sbCloudControl,
      @NonNull SettingBar sbCloudControlTime,
      @NonNull SettingBar sbGreenHouseBasicSetting,
      @NonNull SettingBar sbPlantingRecord,
      @NonNull SettingBar sbPlantingRecordCount,
      @NonNull SettingBar sbSensorSetting,
      @NonNull SettingBar sbSmartCloudControlPlan,
      @NonNull TextView tvGreenHouseName) {
    this.root = root;
    this.rlDeviceName = rlDeviceName;
    this.sbCloudControl = sbCloudControl;
    this.sbCloudControlTime = sbCloudControlTime;
    this.sbGreenHouseBasicSetting = sbGreenHouseBasicSetting;
    this.sbPlantingRecord = sbPlantingRecord;
    this.sbPlantingRecordCount = sbPlantingRecordCount;
    this.sbSensorSetting = sbSensorSetting;
    this.sbSmartCloudControlPlan = sbSmartCloudControlPlan;
    this.tvGreenHouseName = tvGreenHouseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GreenHouseSettingBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreenHouseSettingBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, it returns the layout's own root rather than the
    // parent, and that root is what bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.green_house_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreenHouseSettingBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order of the constructor parameters. When adding a row, keep its
      // lookup, parameter and field in step so the failure message names the right id.
      id = R.id.rl_device_name;
      RelativeLayout rlDeviceName = rootView.findViewById(id);
      if (rlDeviceName == null) {
        break missingId;
      }

      // SettingBar rows are found by id like plain views; a view of another class under one of
      // these ids fails with ClassCastException at the assignment, not at the null check.
      id = R.id.sb_cloud_control;
      SettingBar sbCloudControl = rootView.findViewById(id);
      if (sbCloudControl == null) {
        break missingId;
      }

      id = R.id.sb_cloud_control_time;
      SettingBar sbCloudControlTime = rootView.findViewById(id);
      if (sbCloudControlTime == null) {
        break missingId;
      }

      id = R.id.sb_green_house_basic_setting;
      SettingBar sbGreenHouseBasicSetting = rootView.findViewById(id);
      if (sbGreenHouseBasicSetting == null) {
        break missingId;
      }

      id = R.id.sb_planting_record;
      SettingBar sbPlantingRecord = rootView.findViewById(id);
      if (sbPlantingRecord == null) {
        break missingId;
      }

      id = R.id.sb_planting_record_count;
      SettingBar sbPlantingRecordCount = rootView.findViewById(id);
      if (sbPlantingRecordCount == null) {
        break missingId;
      }

      id = R.id.sb_sensor_setting;
      SettingBar sbSensorSetting = rootView.findViewById(id);
      if (sbSensorSetting == null) {
        break missingId;
      }

      id = R.id.sb_smart_cloud_control_plan;
      SettingBar sbSmartCloudControlPlan = rootView.findViewById(id);
      if (sbSmartCloudControlPlan == null) {
        break missingId;
      }

      id = R.id.tv_green_house_name;
      TextView tvGreenHouseName = rootView.findViewById(id);
      if (tvGreenHouseName == null) {
        break missingId;
      }

      return new GreenHouseSettingBinding2((LinearLayout) rootView, rlDeviceName, sbCloudControl,
          sbCloudControlTime, sbGreenHouseBasicSetting, sbPlantingRecord, sbPlantingRecordCount,
          sbSensorSetting, sbSmartCloudControlPlan, tvGreenHouseName);
    }
    // With every view present this line is never reached. Otherwise id holds, for example,
    // R.id.sb_sensor_setting when that row is the first one missing, and its full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
