/*
 * Binds the layout_empty_sensor layout: a LinearLayout root and three TextViews, tv_sensor_1 to
 * tv_sensor_3. bind casts the root, then looks up the TextViews in numeric order and stops at the
 * first one that is absent, throwing an exception that names it. The binding is built only when
 * all three exist. inflate creates the tree and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbedor.app.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View Binding
 */
public final class LayoutEmptySensorBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    /**
     * Same object as rootView; bind casts the root once and passes it for both.
     */
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView sensor1Text;
    @NonNull
    public final TextView sensor2Text;
    @NonNull
    public final TextView sensor3Text;

    private LayoutEmptySensorBinding(@NonNull LinearLayout rootView,
                                     @NonNull LinearLayout layout, @NonNull TextView sensor1Text, @NonNull TextView sensor2Text,
                                     @NonNull TextView sensor3Text) {
        this.rootView = rootView;
        this.layout = layout;
        this.sensor1Text = sensor1Text;
        this.sensor2Text = sensor2Text;
        this.sensor3Text = sensor3Text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptySensorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptySensorBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; addView runs only when attachToParent is true, and then parent must
        // be non-null.
        View root = inflater.inflate(R.layout.layout_empty_sensor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptySensorBinding bind(@NonNull View rootView) {
        LinearLayout layout = (LinearLayout) rootView;
        // Tracks the ID of the current lookup so the exception after the block can name the view
        // that was missing.
        int id;
        missingId: {
            id = R.id.tv_sensor_1;
            TextView sensor1Text = rootView.findViewById(id);
            if (sensor1Text == null) {
                break missingId;
            }
            id = R.id.tv_sensor_2;
            TextView sensor2Text = rootView.findViewById(id);
            if (sensor2Text == null) {
                break missingId;
            }
            id = R.id.tv_sensor_3;
            TextView sensor3Text = rootView.findViewById(id);
            if (sensor3Text == null) {
                break missingId;
            }

            return new LayoutEmptySensorBinding((LinearLayout) rootView, layout, sensor1Text, sensor2Text,
                    sensor3Text);
        }
        // For example, if tv_sensor_1 and tv_sensor_2 are found but tv_sensor_3 is not, id equals
        // R.id.tv_sensor_3 here and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
