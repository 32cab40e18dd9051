/*
 * Binds the worker_device_setting_activity layout. inflate builds the tree, and bind resolves
 * twenty-one child views by id: an AppCompatImageView, thirteen LinearLayouts, a RecyclerView and
 * six TextViews. bind passes them with the root LinearLayout to the private constructor. The
 * fields are public and final, so screen code reads and wires them directly while the set stays
 * fixed from construction. bind stops at the first id it cannot find and throws, so no binding
 * exists for a layout missing any of them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class WorkerDeviceSettingBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, typed as the LinearLayout that bind casts the root
     * to.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fields run in alphabetical order of their layout ids. This is the same order in which bind
     * looks them up and the constructor takes them, so a new view should be added in all three
     * places at the matching position.
     */
    @NonNull
    public final AppCompatImageView ivBasic;

    @NonNull
    public final LinearLayout llAirTimeSetting;

    @NonNull
    public final LinearLayout llAirWindowTypeSetting;

    @NonNull
    public final LinearLayout llCargoSetting;

    @NonNull
    public final LinearLayout llCottonDelaySetting;

    @NonNull
    public final LinearLayout llCottonMachineInitSetting;

    @NonNull
    public final LinearLayout llDeviceInfo;

    @NonNull
    public final LinearLayout llGreenHouseBasicSetting;

    @NonNull
    public final LinearLayout llPlantRecord;

    @NonNull
    public final LinearLayout llSensorChooseSetting;

    @NonNull
    public final LinearLayout llSensorOffsetSetting;

    @NonNull
    public final LinearLayout llServiceTime;

    @NonNull
    public final LinearLayout llSmartPlan;

    @NonNull
    public final LinearLayout llTempWarningSetting;

    @NonNull
    public final RecyclerView recMianState;

    @NonNull
    public final TextView tvGreenHouseName;

    @NonNull
    public final TextView tvMqttState;

    @NonNull
    public final TextView tvPlantCount;

    @NonNull
    public final TextView tvServiceTime;

    @NonNull
    public final TextView tvSmartName;

    @NonNull
    public final TextView tvWarningSetting;

    /**
     * Twenty-two parameters, thirteen of them LinearLayouts and six TextViews. The positions here
     * and in the call at the end of bind must line up exactly, since a swapped pair of the same
     * type compiles and binds the wrong view to a field.
     */
    private WorkerDeviceSettingBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivBasic,
            @NonNull LinearLayout llAirTimeSetting,
            @NonNull LinearLayout llAirWindowTypeSetting,
            @NonNull LinearLayout llCargoSetting,
            @NonNull LinearLayout llCottonDelaySetting,
            @NonNull LinearLayout llCottonMachineInitSetting,
            @NonNull LinearLayout llDeviceInfo,
            @NonNull LinearLayout llGreenHouseBasicSetting,
            @NonNull LinearLayout llPlantRecord,
            @NonNull LinearLayout llSensorChooseSetting,
            @NonNull LinearLayout llSensorOffsetSetting,
            @NonNull LinearLayout llServiceTime, @NonNull LinearLayout llSmartPlan,
            @NonNull LinearLayout llTempWarningSetting,
            @NonNull RecyclerView recMianState, @NonNull TextView tvGreenHouseName,
            @NonNull TextView tvMqttState, @NonNull TextView tvPlantCount,
            @NonNull TextView tvServiceTime, @NonNull TextView tvSmartName,
            @NonNull TextView tvWarningSetting) {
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
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WorkerDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkerDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The later addView call uses parent directly, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.worker_device_setting_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches the root and all its descendants, so each id may sit inside any nested
     * container of the layout. Each result is cast to the type of its local on assignment.
     */
    @NonNull
    public static WorkerDeviceSettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // All twenty-one lookups must succeed. If the first twenty are found and
        // tv_warning_setting is absent, id holds that view's id when the block is left, and the
        // message names it. A failure earlier in the list skips every later lookup, so only the
        // first missing view is ever reported.
        missingId: {
            id = R.id.iv_basic;
            // A view with this id that is not an AppCompatImageView fails here with
            // ClassCastException, not with the missing-view message.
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
            // A view under this id must be a RecyclerView, or the assignment throws
            // ClassCastException before the remaining text views are checked.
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

            // The root is cast to LinearLayout only after every child lookup succeeds, so a
            // missing child is reported before a wrong root type.
            return new WorkerDeviceSettingBinding((LinearLayout) rootView, ivBasic,
                    llAirTimeSetting, llAirWindowTypeSetting, llCargoSetting, llCottonDelaySetting,
                    llCottonMachineInitSetting, llDeviceInfo, llGreenHouseBasicSetting,
                    llPlantRecord, llSensorChooseSetting, llSensorOffsetSetting, llServiceTime,
                    llSmartPlan, llTempWarningSetting, recMianState, tvGreenHouseName, tvMqttState,
                    tvPlantCount, tvServiceTime, tvSmartName, tvWarningSetting);
        }
        // Reached only when a lookup returned null. getResourceName converts the numeric id into
        // its package:type/name form so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
