/*
 * Binds the item_sensor_cargo_choose layout, a LinearLayout row with an AppCompatCheckBox and a
 * cargo name TextView. inflate creates the row and bind finds both children by id, throwing at the
 * first one missing. It then builds the binding, in which contentLayout and root are the same
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class SensorCargoChooseBinding implements ViewBinding {
    /**
     * Identical to root; bind uses the cast root view for both.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView cargoName;

    @NonNull
    public final AppCompatCheckBox selectorCheckBox;

    @NonNull
    private final LinearLayout root;

    private SensorCargoChooseBinding(
            @NonNull LinearLayout root,
            @NonNull AppCompatCheckBox selectorCheckBox,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView cargoName
    ) {
        this.root = root;
        this.selectorCheckBox = selectorCheckBox;
        this.contentLayout = contentLayout;
        this.cargoName = cargoName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SensorCargoChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SensorCargoChooseBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is false here so the returned view is the row itself; the parent, when given,
        // only supplies layout params, and the row is added to it when attachToParent is true.
        View root = inflater.inflate(R.layout.item_sensor_cargo_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SensorCargoChooseBinding bind(@NonNull View rootView) {
        int id;
        // cb_selector is looked up before tv_cargo_name, so when both are missing the exception
        // names cb_selector, the id held when the block is left.
        missingId:
        {
            id = R.id.cb_selector;
            AppCompatCheckBox selectorCheckBox = rootView.findViewById(id);
            if (selectorCheckBox == null) {
                break missingId;
            }

            // No lookup for the content layout, since it is the root; a root that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.tv_cargo_name;
            TextView cargoName = rootView.findViewById(id);
            if (cargoName == null) {
                break missingId;
            }

            return new SensorCargoChooseBinding(
                    (LinearLayout) rootView,
                    selectorCheckBox,
                    contentLayout,
                    cargoName
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
