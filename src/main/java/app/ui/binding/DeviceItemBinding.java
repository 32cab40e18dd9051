/*
 * Binds the device list item layout, exposing its root LinearLayout both as the root and as
 * container, along with three TextViews for name, number and type. inflate and inflateAndAttach
 * create the layout and delegate to bind. bind checks the three TextViews in order and either
 * returns a complete binding or throws, naming the first one that is missing.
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

public final class DeviceItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView deviceName;

    @NonNull
    public final TextView deviceNo;

    @NonNull
    public final TextView deviceType;

    private DeviceItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull TextView deviceName, @NonNull TextView deviceNo, @NonNull TextView deviceType) {
        this.rootView = rootView;
        this.container = container;
        this.deviceName = deviceName;
        this.deviceNo = deviceNo;
        this.deviceType = deviceType;
    }

    @NonNull
    public static DeviceItemBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when every TextView exists. container and rootView end up as the
        // same object.
        LinearLayout container = (LinearLayout) view;
        TextView deviceName;
        TextView deviceNo;
        TextView deviceType;
        // Preset to the first ID checked. The nested else branches replace it with the ID whose
        // lookup failed, so with a name view present and no number view the message names
        // tv_device_no.
        int id = R.id.tv_device_name;
        if ((deviceName = view.findViewById(R.id.tv_device_name)) != null) {
            if ((deviceNo = view.findViewById(R.id.tv_device_no)) != null) {
                deviceType = view.findViewById(R.id.tv_device_type);
                if (deviceType == null) {
                    id = R.id.tv_device_type;
                } else {
                    return new DeviceItemBinding((LinearLayout) view, container, deviceName, deviceNo, deviceType);
                }
            } else {
                id = R.id.tv_device_no;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DeviceItemBinding.inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static DeviceItemBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent supply layout parameters, and
        // addView below is the single attach step.
        View root = inflater.inflate(R.layout.adapter_device, parent, false);
        if (attachToParent) {
            // inflate passes a null parent with no attach, so it never reaches this line; a
            // non-null parent is needed only when attachToParent is true.
            parent.addView(root);
        }
        return DeviceItemBinding.bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This is the same LinearLayout as container.
        return this.rootView;
    }
}
