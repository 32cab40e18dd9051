/*
 * Binds the views of R.layout.adapter_batch_contrl_green_house: inflate builds the tree and passes
 * it to bind, which looks up six child views by id and wraps them, together with the root, in a
 * holder whose fields never change. The root is stored twice, once as the private root returned by
 * getRoot and once as the public contentLayout field, so both name the same LinearLayout. Lookups
 * run in a fixed order, and the first one that fails ends binding with a NullPointerException
 * carrying the resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.app.widget.MultiClickRecyclerView;

public final class AdapterBatchContrlGreenHouseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final FrameLayout rightLayout;

    @NonNull
    public final ImageView rightArrow;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * sensorList and stateList share a type but come from different ids, rec_sensor and rec_state,
     * so swapping them in the constructor call would still compile yet bind each field to the
     * other's view.
     */
    @NonNull
    public final MultiClickRecyclerView sensorList;

    @NonNull
    public final MultiClickRecyclerView stateList;

    @NonNull
    public final TextView deviceNameText;

    private AdapterBatchContrlGreenHouseBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatCheckBox checkBox, @NonNull FrameLayout rightLayout,
            @NonNull ImageView rightArrow, @NonNull LinearLayout contentLayout,
            @NonNull MultiClickRecyclerView sensorList,
            @NonNull MultiClickRecyclerView stateList, @NonNull TextView deviceNameText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.rightLayout = rightLayout;
        this.rightArrow = rightArrow;
        this.contentLayout = contentLayout;
        this.sensorList = sensorList;
        this.stateList = stateList;
        this.deviceNameText = deviceNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterBatchContrlGreenHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterBatchContrlGreenHouseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attaching happens in the next step, so a
        // true attachToParent with a null parent fails at parent.addView.
        View root = inflater.inflate(R.layout.adapter_batch_contrl_green_house, parent, false);
        if (attachToParent) {
            // Adding happens before bind runs, so if bind then throws, the root is already inside
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterBatchContrlGreenHouseBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.cb;
            AppCompatCheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.fl_right;
            FrameLayout rightLayout = rootView.findViewById(id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.iv_right_arrow;
            ImageView rightArrow = rootView.findViewById(id);
            if (rightArrow == null) {
                break missingId;
            }

            // Cast without a lookup: the root itself is the content layout, and a root of another
            // type throws ClassCastException here, after three lookups have succeeded, rather than
            // the missing-view NullPointerException.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.rec_sensor;
            MultiClickRecyclerView sensorList = rootView.findViewById(id);
            if (sensorList == null) {
                break missingId;
            }

            id = R.id.rec_state;
            MultiClickRecyclerView stateList = rootView.findViewById(id);
            if (stateList == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView deviceNameText = rootView.findViewById(id);
            if (deviceNameText == null) {
                break missingId;
            }

            return new AdapterBatchContrlGreenHouseBinding((LinearLayout) rootView, checkBox,
                    rightLayout, rightArrow, contentLayout, sensorList, stateList, deviceNameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
