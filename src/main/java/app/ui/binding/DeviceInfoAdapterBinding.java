/*
 * Binds the device_info_adapter2 layout: the root LinearLayout, a device name TextView, two
 * MultiClickRecyclerView lists, and a FrameLayout and ImageView arrow on the right. inflate builds
 * the tree and passes its root to bind. bind looks each child up by id, stops at the first one
 * missing and throws, and otherwise fills every field through the private constructor.
 * contentLayout and root refer to the same view object.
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
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.app.widget.MultiClickRecyclerView;

public final class DeviceInfoAdapterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView deviceName;

    @NonNull
    public final MultiClickRecyclerView sensorRecycler;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final ImageView rightArrow;

    @NonNull
    public final MultiClickRecyclerView stateRecycler;

    @NonNull
    private final LinearLayout root;

    private DeviceInfoAdapterBinding(
            @NonNull LinearLayout root,
            @NonNull FrameLayout rightFrame,
            @NonNull ImageView rightArrow,
            @NonNull LinearLayout contentLayout,
            @NonNull MultiClickRecyclerView sensorRecycler,
            @NonNull MultiClickRecyclerView stateRecycler,
            @NonNull TextView deviceName
    ) {
        this.root = root;
        this.rightFrame = rightFrame;
        this.rightArrow = rightArrow;
        this.contentLayout = contentLayout;
        this.sensorRecycler = sensorRecycler;
        this.stateRecycler = stateRecycler;
        this.deviceName = deviceName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DeviceInfoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceInfoAdapterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is given only so it can supply layout params; attachment happens below when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.device_info_adapter2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceInfoAdapterBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still set to the id just searched, so the throw after
        // the block names the first missing view; for example, if fl_right is found but
        // iv_right_arrow is absent, the message names iv_right_arrow.
        missingId:
        {
            id = R.id.fl_right;
            FrameLayout rightFrame = rootView.findViewById(id);
            if (rightFrame == null) {
                break missingId;
            }

            id = R.id.iv_right_arrow;
            ImageView rightArrow = rootView.findViewById(id);
            if (rightArrow == null) {
                break missingId;
            }

            // No lookup is needed for the content layout because it is the root itself; the cast
            // throws ClassCastException if the layout's root is not a LinearLayout.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.rec_sensor1;
            MultiClickRecyclerView sensorRecycler = rootView.findViewById(id);
            if (sensorRecycler == null) {
                break missingId;
            }

            id = R.id.rec_state;
            MultiClickRecyclerView stateRecycler = rootView.findViewById(id);
            if (stateRecycler == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView deviceName = rootView.findViewById(id);
            if (deviceName == null) {
                break missingId;
            }

            return new DeviceInfoAdapterBinding(
                    (LinearLayout) rootView,
                    rightFrame,
                    rightArrow,
                    contentLayout,
                    sensorRecycler,
                    stateRecycler,
                    deviceName
            );
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
