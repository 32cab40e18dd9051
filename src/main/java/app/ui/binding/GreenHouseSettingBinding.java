/*
 * Gives callers the user_green_house_setting_activity screen, rooted in a FrameLayout, through
 * twenty-one public fields with typed access to its image, setting rows, list and labels. Both
 * inflate overloads create the view tree and delegate to bind, the sole caller of the private
 * constructor. bind resolves each child by ID in declaration order and stops at the first one
 * absent, reporting it through a NullPointerException; otherwise every field is set to a non-null
 * view. Nothing is cached, so each bind call runs all lookups again on the tree it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class GreenHouseSettingBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout and returned unchanged by getRoot.
   */
  private final @NonNull FrameLayout rootView;

  public final @NonNull AppCompatImageView ivBasic;

  /**
   * The thirteen LinearLayout fields from here to llTempWarningSetting are each looked up
   * separately, and any one of them absent stops binding.
   */
  public final @NonNull LinearLayout llAirTimeSetting;

  public final @NonNull LinearLayout llAirWindowTypeSetting;

  public final @NonNull LinearLayout llCargoSetting;

  public final @NonNull LinearLayout llCottonDelaySetting;

  public final @NonNull LinearLayout llCottonMachineInitSetting;

  public final @NonNull LinearLayout llDeviceInfo;

  public final @NonNull LinearLayout llGreenHouseBasicSetting;

  public final @NonNull LinearLayout llPlantRecord;

  public final @NonNull LinearLayout llSensorChooseSetting;

  public final @NonNull LinearLayout llSensorOffsetSetting;

  public final @NonNull LinearLayout llServiceTime;

  public final @NonNull LinearLayout llSmartPlan;

  public final @NonNull LinearLayout llTempWarningSetting;

  /**
   * bind only finds this RecyclerView; any adapter for it is set by the caller.
   */
  public final @NonNull RecyclerView recMianState;

  public final @NonNull TextView tvGreenHouseName;

  public final @NonNull TextView tvMqttState;

  public final @NonNull TextView tvPlantCount;

  public final @NonNull TextView tvServiceTime;

  public final @NonNull TextView tvSmartName;

  public final @NonNull TextView tvWarningSetting;

  /**
   * Private so that instances come only from bind, which passes only views it has found. The
   * argument order in bind must match these parameters: many neighbours share the LinearLayout or
   * TextView type, so a swap would still compile and wire a view to the wrong field.
   */
  private GreenHouseSettingBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivBasic, @NonNull LinearLayout llAirTimeSetting,
      @NonNull LinearLayout llAirWindowTypeSetting, @NonNull LinearLayout llCargoSetting,
      @NonNull LinearLayout llCottonDelaySetting,
      @NonNull LinearLayout llCottonMachineInitSetting, @NonNull LinearLayout llDeviceInfo,
      @NonNull LinearLayout llGreenHouseBasicSetting, @NonNull LinearLayout llPlantRecord,
      @NonNull LinearLayout llSensorChooseSetting, @NonNull LinearLayout llSensorOffsetSetting,
      @NonNull LinearLayout llServiceTime, @NonNull LinearLayout llSmartPlan,
      @NonNull LinearLayout llTempWarningSetting, @NonNull RecyclerView recMianState,
      @NonNull TextView tvGreenHouseName, @NonNull TextView tvMqttState,
      @NonNull TextView tvPlantCount, @NonNull TextView tvServiceTime,
      @NonNull TextView tvSmartName, @NonNull TextView tvWarningSetting) {
    this.rootView = rootView;
    this.ivBasic = ivBasic;
    this.llAirTimeSetting = llAirTimeSetting;
    this.llAirWindowTypeSetting = llAirWindowTypeSetting;
    this.llCargoSetting = llCargoSetting;
    this.llCottonDelaySetting = llCottonDelaySetting;
    this.llCottonMachineInitSetting = llCottonMachineInitSetting;
    this.llDeviceInfo = llDeviceInfo;
    this.llGreenHouseBasicSetting = llGreenHouseBasicSetting;
    this.llPlantRecord = llPlantRecord;
    this.llSensorChooseSetting = llSensorChooseSetting;
    this.llSensorOffsetSetting = llSensorOffsetSetting;
    this.llServiceTime = llServiceTime;
    this.llSmartPlan = llSmartPlan;
    this.llTempWarningSetting = llTempWarningSetting;
    this.recMianState = recMianState;
    this.tvGreenHouseName = tvGreenHouseName;
    this.tvMqttState = tvMqttState;
    this.tvPlantCount = tvPlantCount;
    this.tvServiceTime = tvServiceTime;
    this.tvSmartName = tvSmartName;
    this.tvWarningSetting = tvWarningSetting;
  }

  @Override
  public @NonNull FrameLayout getRoot() {
    return rootView;
  }

  public static @NonNull GreenHouseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  public static @NonNull GreenHouseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies LayoutParams, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.user_green_house_setting_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the root joins parent before bind runs, so it stays there
      // even if a lookup then fails.
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull GreenHouseSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Lookups run in field order. With both ll_cargo_setting and tv_mqtt_state absent, the break
    // fires at ll_cargo_setting and id still holds R.id.ll_cargo_setting, so that is the ID
    // reported.
    missingId: {
      id = R.id.iv_basic;
      AppCompatImageView ivBasic = rootView.findViewById(id);
      if (ivBasic == null) {
        break missingId;
      }

      id = R.id.ll_air_time_setting;
      LinearLayout llAirTimeSetting = rootView.findViewById(id);
      if (llAirTimeSetting == null) {
        break missingId;
      }

      id = R.id.ll_air_window_type_setting;
      LinearLayout llAirWindowTypeSetting = rootView.findViewById(id);
      if (llAirWindowTypeSetting == null) {
        break missingId;
      }

      id = R.id.ll_cargo_setting;
      LinearLayout llCargoSetting = rootView.findViewById(id);
      if (llCargoSetting == null) {
        break missingId;
      }

      id = R.id.ll_cotton_delay_setting;
      LinearLayout llCottonDelaySetting = rootView.findViewById(id);
      if (llCottonDelaySetting == null) {
        break missingId;
      }

      id = R.id.ll_cotton_machine_init_setting;
      LinearLayout llCottonMachineInitSetting = rootView.findViewById(id);
      if (llCottonMachineInitSetting == null) {
        break missingId;
      }

      id = R.id.ll_device_info;
      LinearLayout llDeviceInfo = rootView.findViewById(id);
      if (llDeviceInfo == null) {
        break missingId;
      }

      id = R.id.ll_green_house_basic_setting;
      LinearLayout llGreenHouseBasicSetting = rootView.findViewById(id);
      if (llGreenHouseBasicSetting == null) {
        break missingId;
      }

      id = R.id.ll_plant_record;
      LinearLayout llPlantRecord = rootView.findViewById(id);
      if (llPlantRecord == null) {
        break missingId;
      }

      id = R.id.ll_sensor_choose_setting;
      LinearLayout llSensorChooseSetting = rootView.findViewById(id);
      if (llSensorChooseSetting == null) {
        break missingId;
      }

      id = R.id.ll_sensor_offset_setting;
      LinearLayout llSensorOffsetSetting = rootView.findViewById(id);
      if (llSensorOffsetSetting == null) {
        break missingId;
      }

      id = R.id.ll_service_time;
      LinearLayout llServiceTime = rootView.findViewById(id);
      if (llServiceTime == null) {
        break missingId;
      }

      id = R.id.ll_smart_plan;
      LinearLayout llSmartPlan = rootView.findViewById(id);
      if (llSmartPlan == null) {
        break missingId;
      }

      id = R.id.ll_temp_warning_setting;
      LinearLayout llTempWarningSetting = rootView.findViewById(id);
      if (llTempWarningSetting == null) {
        break missingId;
      }

      id = R.id.rec_mian_state;
      RecyclerView recMianState = rootView.findViewById(id);
      if (recMianState == null) {
        break missingId;
      }

      id = R.id.tv_green_house_name;
      TextView tvGreenHouseName = rootView.findViewById(id);
      if (tvGreenHouseName == null) {
        break missingId;
      }

      id = R.id.tv_mqtt_state;
      TextView tvMqttState = rootView.findViewById(id);
      if (tvMqttState == null) {
        break missingId;
      }

      id = R.id.tv_plant_count;
      TextView tvPlantCount = rootView.findViewById(id);
      if (tvPlantCount == null) {
        break missingId;
      }

      id = R.id.tv_service_time;
      TextView tvServiceTime = rootView.findViewById(id);
      if (tvServiceTime == null) {
        break missingId;
      }

      id = R.id.tv_smart_name;
      TextView tvSmartName = rootView.findViewById(id);
      if (tvSmartName == null) {
        break missingId;
      }

      id = R.id.tv_warning_setting;
      TextView tvWarningSetting = rootView.findViewById(id);
      if (tvWarningSetting == null) {
        break missingId;
      }

      // This line is reached only after all twenty-one lookups pass. The FrameLayout cast throws
      // ClassCastException for a root of another type, an error separate from the missing-view one
      // below.
      return new GreenHouseSettingBinding((FrameLayout) rootView, ivBasic, llAirTimeSetting,
          llAirWindowTypeSetting, llCargoSetting, llCottonDelaySetting, llCottonMachineInitSetting,
          llDeviceInfo, llGreenHouseBasicSetting, llPlantRecord, llSensorChooseSetting,
          llSensorOffsetSetting, llServiceTime, llSmartPlan, llTempWarningSetting,
          recMianState, tvGreenHouseName, tvMqttState, tvPlantCount, tvServiceTime,
          tvSmartName, tvWarningSetting);
    }
    // getResourceName resolves id to "package:type/entry" form, e.g. "<package>:id/tv_smart_name".
    // It is called only on this failure path, so a bind that succeeds does no name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
