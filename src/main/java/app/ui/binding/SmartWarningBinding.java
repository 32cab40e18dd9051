/*
 * Binds the warning settings layout: a LinearLayout root and thirty-three required children, among
 * them a save button, a switch, a refresh layout, a RecyclerView, a DraggableSquareView and many
 * LinearLayout rows and TextViews. inflate and inflateAndAttach create the layout and delegate to
 * bind. bind checks every child in a fixed order inside one labeled block, returns a binding only
 * when all of them are found, and otherwise throws naming the first missing ID. The root view is
 * stored twice, as rootView and as rootCopy.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.evbedor.app.R;
import com.evbedor.app.widget.DraggableSquareView;
import com.evbedor.widget.view.NoClickSwitchButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SmartWarningBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final LinearLayout llDelay;

    @NonNull
    public final LinearLayout llEndDate;

    @NonNull
    public final LinearLayout llEndTime;

    @NonNull
    public final LinearLayout llMax;

    @NonNull
    public final LinearLayout llMaxDw;

    @NonNull
    public final LinearLayout llMin;

    @NonNull
    public final LinearLayout llMinDw;

    /**
     * Holds the same LinearLayout as rootView, because bind passes its root for both parameters;
     * it is not a separate child.
     */
    @NonNull
    public final LinearLayout rootCopy;

    @NonNull
    public final LinearLayout llStartDate;

    @NonNull
    public final LinearLayout llStartTime;

    @NonNull
    public final LinearLayout llTemp;

    @NonNull
    public final LinearLayout llTempDw;

    @NonNull
    public final LinearLayout llWsdTemp;

    @NonNull
    public final LinearLayout llWsdTempDw;

    @NonNull
    public final RecyclerView usedList;

    /**
     * Typed as NoClickSwitchButton, so the view under sb_temp must be that class or a subclass for
     * the assignment in bind to succeed.
     */
    @NonNull
    public final NoClickSwitchButton sbTemp;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    /**
     * Although named with a tv prefix, this is a DraggableSquareView and is looked up by ID like
     * the other children.
     */
    @NonNull
    public final DraggableSquareView tvBatchControl;

    /**
     * Although named with a tv prefix, this field is a LinearLayout, and bind requires the view
     * under tv_connect to be one.
     */
    @NonNull
    public final LinearLayout tvConnect;

    @NonNull
    public final TextView tvDelayTime;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvMax;

    @NonNull
    public final TextView tvMaxDw;

    @NonNull
    public final TextView tvMin;

    @NonNull
    public final TextView tvMinDw;

    @NonNull
    public final TextView tvSensorState;

    @NonNull
    public final TextView tvSensorType;

    @NonNull
    public final TextView tvSensorTypeDw;

    @NonNull
    public final TextView tvStartDate;

    @NonNull
    public final TextView tvStartTime;

    /**
     * All arguments are positional and many share a type. Swapping two LinearLayout or two
     * TextView arguments still compiles but binds the wrong view to a field, so the order must
     * match the call in bind.
     */
    private SmartWarningBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSave,
            @NonNull LinearLayout llDelay, @NonNull LinearLayout llEndDate, @NonNull LinearLayout llEndTime,
            @NonNull LinearLayout llMax, @NonNull LinearLayout llMaxDw, @NonNull LinearLayout llMin,
            @NonNull LinearLayout llMinDw, @NonNull LinearLayout rootCopy, @NonNull LinearLayout llStartDate,
            @NonNull LinearLayout llStartTime, @NonNull LinearLayout llTemp, @NonNull LinearLayout llTempDw,
            @NonNull LinearLayout llWsdTemp, @NonNull LinearLayout llWsdTempDw,
            @NonNull RecyclerView usedList, @NonNull NoClickSwitchButton sbTemp,
            @NonNull SmartRefreshLayout smartRefresh, @NonNull DraggableSquareView tvBatchControl,
            @NonNull LinearLayout tvConnect, @NonNull TextView tvDelayTime, @NonNull TextView tvDesc,
            @NonNull TextView tvEndDate, @NonNull TextView tvEndTime, @NonNull TextView tvMax,
            @NonNull TextView tvMaxDw, @NonNull TextView tvMin, @NonNull TextView tvMinDw,
            @NonNull TextView tvSensorState, @NonNull TextView tvSensorType, @NonNull TextView tvSensorTypeDw,
            @NonNull TextView tvStartDate, @NonNull TextView tvStartTime) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.llDelay = llDelay;
        this.llEndDate = llEndDate;
        this.llEndTime = llEndTime;
        this.llMax = llMax;
        this.llMaxDw = llMaxDw;
        this.llMin = llMin;
        this.llMinDw = llMinDw;
        this.rootCopy = rootCopy;
        this.llStartDate = llStartDate;
        this.llStartTime = llStartTime;
        this.llTemp = llTemp;
        this.llTempDw = llTempDw;
        this.llWsdTemp = llWsdTemp;
        this.llWsdTempDw = llWsdTempDw;
        this.usedList = usedList;
        this.sbTemp = sbTemp;
        this.smartRefresh = smartRefresh;
        this.tvBatchControl = tvBatchControl;
        this.tvConnect = tvConnect;
        this.tvDelayTime = tvDelayTime;
        this.tvDesc = tvDesc;
        this.tvEndDate = tvEndDate;
        this.tvEndTime = tvEndTime;
        this.tvMax = tvMax;
        this.tvMaxDw = tvMaxDw;
        this.tvMin = tvMin;
        this.tvMinDw = tvMinDw;
        this.tvSensorState = tvSensorState;
        this.tvSensorType = tvSensorType;
        this.tvSensorTypeDw = tvSensorTypeDw;
        this.tvStartDate = tvStartDate;
        this.tvStartTime = tvStartTime;
    }

    @NonNull
    public static SmartWarningBinding bind(@NonNull View view) {
        // Declared outside the labeled block so the ID of the failed lookup is still readable
        // after break.
        int id;
        // Each lookup records its id first, so the exception names the first missing view
        missingId: {
            id = R.id.btn_save;
            // findViewById infers MaterialButton from the assignment. A view of another class
            // under btn_save throws ClassCastException here rather than the missing-view error,
            // and this holds for every typed lookup below.
            MaterialButton btnSave = view.findViewById(R.id.btn_save);
            if (btnSave == null) {
                // Each break skips all remaining lookups and the constructor call and jumps to the
                // throw after the block.
                break missingId;
            }
            id = R.id.ll_delay;
            LinearLayout llDelay = view.findViewById(R.id.ll_delay);
            if (llDelay == null) {
                break missingId;
            }
            id = R.id.ll_end_date;
            LinearLayout llEndDate = view.findViewById(R.id.ll_end_date);
            if (llEndDate == null) {
                break missingId;
            }
            id = R.id.ll_end_time;
            LinearLayout llEndTime = view.findViewById(R.id.ll_end_time);
            if (llEndTime == null) {
                break missingId;
            }
            id = R.id.ll_max;
            LinearLayout llMax = view.findViewById(R.id.ll_max);
            if (llMax == null) {
                break missingId;
            }
            id = R.id.ll_max_dw;
            LinearLayout llMaxDw = view.findViewById(R.id.ll_max_dw);
            if (llMaxDw == null) {
                break missingId;
            }
            id = R.id.ll_min;
            LinearLayout llMin = view.findViewById(R.id.ll_min);
            if (llMin == null) {
                break missingId;
            }
            id = R.id.ll_min_dw;
            LinearLayout llMinDw = view.findViewById(R.id.ll_min_dw);
            if (llMinDw == null) {
                break missingId;
            }
            // The cast happens in the middle of the sequence, so a non-LinearLayout root throws
            // ClassCastException only if the first eight lookups succeed; if one of those fails,
            // the missing-view error wins.
            LinearLayout rootLayout = (LinearLayout) view;
            // Lookup order decides which ID is reported. If both ll_start_date and tv_end_time
            // were missing, only ll_start_date would be named, because it is checked first.
            id = R.id.ll_start_date;
            LinearLayout llStartDate = view.findViewById(R.id.ll_start_date);
            if (llStartDate == null) {
                break missingId;
            }
            id = R.id.ll_start_time;
            LinearLayout llStartTime = view.findViewById(R.id.ll_start_time);
            if (llStartTime == null) {
                break missingId;
            }
            id = R.id.ll_temp;
            LinearLayout llTemp = view.findViewById(R.id.ll_temp);
            if (llTemp == null) {
                break missingId;
            }
            id = R.id.ll_temp_dw;
            LinearLayout llTempDw = view.findViewById(R.id.ll_temp_dw);
            if (llTempDw == null) {
                break missingId;
            }
            id = R.id.ll_wsd_temp;
            LinearLayout llWsdTemp = view.findViewById(R.id.ll_wsd_temp);
            if (llWsdTemp == null) {
                break missingId;
            }
            id = R.id.ll_wsd_temp_dw;
            LinearLayout llWsdTempDw = view.findViewById(R.id.ll_wsd_temp_dw);
            if (llWsdTempDw == null) {
                break missingId;
            }
            id = R.id.rec_used;
            RecyclerView usedList = view.findViewById(R.id.rec_used);
            if (usedList == null) {
                break missingId;
            }
            id = R.id.sb_temp;
            NoClickSwitchButton sbTemp = view.findViewById(R.id.sb_temp);
            if (sbTemp == null) {
                break missingId;
            }
            id = R.id.smart;
            // findViewById returns the first match in the tree, so if this layout held two views
            // with ID smart, only one would be bound.
            SmartRefreshLayout smartRefresh = view.findViewById(R.id.smart);
            if (smartRefresh == null) {
                break missingId;
            }
            id = R.id.tv_batch_control;
            DraggableSquareView tvBatchControl = view.findViewById(R.id.tv_batch_control);
            if (tvBatchControl == null) {
                break missingId;
            }
            id = R.id.tv_connect;
            LinearLayout tvConnect = view.findViewById(R.id.tv_connect);
            if (tvConnect == null) {
                break missingId;
            }
            id = R.id.tv_delay_time;
            TextView tvDelayTime = view.findViewById(R.id.tv_delay_time);
            if (tvDelayTime == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            TextView tvDesc = view.findViewById(R.id.tv_desc);
            if (tvDesc == null) {
                break missingId;
            }
            id = R.id.tv_end_date;
            TextView tvEndDate = view.findViewById(R.id.tv_end_date);
            if (tvEndDate == null) {
                break missingId;
            }
            id = R.id.tv_end_time;
            TextView tvEndTime = view.findViewById(R.id.tv_end_time);
            if (tvEndTime == null) {
                break missingId;
            }
            id = R.id.tv_max;
            TextView tvMax = view.findViewById(R.id.tv_max);
            if (tvMax == null) {
                break missingId;
            }
            id = R.id.tv_max_dw;
            TextView tvMaxDw = view.findViewById(R.id.tv_max_dw);
            if (tvMaxDw == null) {
                break missingId;
            }
            id = R.id.tv_min;
            TextView tvMin = view.findViewById(R.id.tv_min);
            if (tvMin == null) {
                break missingId;
            }
            id = R.id.tv_min_dw;
            TextView tvMinDw = view.findViewById(R.id.tv_min_dw);
            if (tvMinDw == null) {
                break missingId;
            }
            id = R.id.tv_sensor_state;
            TextView tvSensorState = view.findViewById(R.id.tv_sensor_state);
            if (tvSensorState == null) {
                break missingId;
            }
            id = R.id.tv_sensor_type;
            TextView tvSensorType = view.findViewById(R.id.tv_sensor_type);
            if (tvSensorType == null) {
                break missingId;
            }
            id = R.id.tv_sensor_type_dw;
            TextView tvSensorTypeDw = view.findViewById(R.id.tv_sensor_type_dw);
            if (tvSensorTypeDw == null) {
                break missingId;
            }
            id = R.id.tv_start_date;
            TextView tvStartDate = view.findViewById(R.id.tv_start_date);
            if (tvStartDate == null) {
                break missingId;
            }
            id = R.id.tv_start_time;
            TextView tvStartTime = view.findViewById(R.id.tv_start_time);
            if (tvStartTime == null) {
                break missingId;
            }
            // rootLayout appears twice, as the root and as the rootCopy argument, which is why
            // both fields hold the same view.
            return new SmartWarningBinding(rootLayout, btnSave, llDelay, llEndDate, llEndTime, llMax, llMaxDw,
                    llMin, llMinDw, rootLayout, llStartDate, llStartTime, llTemp, llTempDw, llWsdTemp, llWsdTempDw,
                    usedList, sbTemp, smartRefresh, tvBatchControl, tvConnect, tvDelayTime, tvDesc, tvEndDate,
                    tvEndTime, tvMax, tvMaxDw, tvMin, tvMinDw, tvSensorState, tvSensorType, tvSensorTypeDw,
                    tvStartDate, tvStartTime);
        }
        // Reached only through a break, with id holding the last ID assigned before the failing
        // lookup.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static SmartWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return SmartWarningBinding.inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static SmartWarningBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false, so parent only supplies layout parameters and the addView
        // below is the only attach step.
        View root = inflater.inflate(R.layout.smart_warining_in_fragment, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null; inflate
            // always passes null and false, so it never reaches this line.
            parent.addView(root);
        }
        return SmartWarningBinding.bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object as rootCopy.
        return this.rootView;
    }
}
