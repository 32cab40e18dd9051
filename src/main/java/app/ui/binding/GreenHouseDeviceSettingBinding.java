/*
 * Gives typed access to the views of layout green_house_device_setting_activity: a LinearLayout
 * root with a RecyclerView, a RelativeLayout, a TextView and five SettingBar rows. inflate builds
 * the tree and hands its root to bind. bind looks up all eight children by id in a fixed order and
 * either returns an instance holding every one of them or throws naming the first id it could not
 * find. Fields are final and set once in the private constructor, so an instance never holds a
 * null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.layout.SettingBar;

public final class GreenHouseDeviceSettingBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recMianState;

    @NonNull
    public final RelativeLayout rlDeviceName;

    @NonNull
    public final SettingBar sbCargoSetting;

    @NonNull
    public final SettingBar sbGreenHouseBasicSetting;

    @NonNull
    public final SettingBar sbMianDelay;

    @NonNull
    public final SettingBar sbSensorChoose;

    @NonNull
    public final SettingBar sbSensorSetting;

    @NonNull
    public final TextView tvGreenHouseName;

    /**
     * Private so that instances come only from bind, which has already checked every argument
     * against null.
     */
    private GreenHouseDeviceSettingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recMianState, @NonNull RelativeLayout rlDeviceName, @NonNull SettingBar sbCargoSetting, @NonNull SettingBar sbGreenHouseBasicSetting, @NonNull SettingBar sbMianDelay, @NonNull SettingBar sbSensorChoose, @NonNull SettingBar sbSensorSetting, @NonNull TextView tvGreenHouseName) {
        this.rootView = rootView;
        this.recMianState = recMianState;
        this.rlDeviceName = rlDeviceName;
        this.sbCargoSetting = sbCargoSetting;
        this.sbGreenHouseBasicSetting = sbGreenHouseBasicSetting;
        this.sbMianDelay = sbMianDelay;
        this.sbSensorChoose = sbSensorChoose;
        this.sbSensorSetting = sbSensorSetting;
        this.tvGreenHouseName = tvGreenHouseName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GreenHouseDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static GreenHouseDeviceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent while passing false lets the inflater create layout params matching
        // parent without adding the view; addView below attaches it only if asked. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.green_house_device_setting_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GreenHouseDeviceSettingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept in "id".
        int id;
        missingId: {
            // Each lookup first records its id and then breaks on null, so id always names the
            // view that failed. For example, if rec_mian_state and rl_device_name are found but
            // sb_cargo_setting is absent, the message reports sb_cargo_setting and the five later
            // ids are never looked up.
            id = R.id.rec_mian_state;
            RecyclerView recMianState = rootView.findViewById(R.id.rec_mian_state);
            if (recMianState == null) {
                break missingId;
            }

            id = R.id.rl_device_name;
            RelativeLayout rlDeviceName = rootView.findViewById(R.id.rl_device_name);
            if (rlDeviceName == null) {
                break missingId;
            }

            id = R.id.sb_cargo_setting;
            SettingBar sbCargoSetting = rootView.findViewById(R.id.sb_cargo_setting);
            if (sbCargoSetting == null) {
                break missingId;
            }

            id = R.id.sb_green_house_basic_setting;
            SettingBar sbGreenHouseBasicSetting = rootView.findViewById(R.id.sb_green_house_basic_setting);
            if (sbGreenHouseBasicSetting == null) {
                break missingId;
            }

            id = R.id.sb_mian_delay;
            SettingBar sbMianDelay = rootView.findViewById(R.id.sb_mian_delay);
            if (sbMianDelay == null) {
                break missingId;
            }

            id = R.id.sb_sensor_choose;
            SettingBar sbSensorChoose = rootView.findViewById(R.id.sb_sensor_choose);
            if (sbSensorChoose == null) {
                break missingId;
            }

            id = R.id.sb_sensor_setting;
            SettingBar sbSensorSetting = rootView.findViewById(R.id.sb_sensor_setting);
            if (sbSensorSetting == null) {
                break missingId;
            }

            id = R.id.tv_green_house_name;
            TextView tvGreenHouseName = rootView.findViewById(R.id.tv_green_house_name);
            if (tvGreenHouseName == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a LinearLayout; a different root type throws
            // ClassCastException.
            return new GreenHouseDeviceSettingBinding((LinearLayout) rootView, recMianState, rlDeviceName,
                    sbCargoSetting, sbGreenHouseBasicSetting, sbMianDelay, sbSensorChoose, sbSensorSetting,
                    tvGreenHouseName);
        }
        // Reached only through a break, since the block otherwise ends in the return.
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
