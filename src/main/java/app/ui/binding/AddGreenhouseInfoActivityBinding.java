/*
 * Collects the views of R.layout.add_greenhouse_info_activity: a save button, two EditText fields,
 * an icon, four LinearLayout areas and three TextViews. inflate builds the tree and delegates to
 * bind; bind finds the eleven views by id in a fixed order and passes them with the root to the
 * private constructor, whose fields never change afterwards. A missing view ends bind with a
 * NullPointerException naming its resource, so an instance exists only when all eleven were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.evbedor.app.R;

public final class AddGreenhouseInfoActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final EditText greenHouseNameEdit;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final LinearLayout addressArea;

    @NonNull
    public final LinearLayout greenHouseTypeArea;

    @NonNull
    public final LinearLayout plantTimeArea;

    @NonNull
    public final LinearLayout plantTypeArea;

    /**
     * tv_location is bound as an EditText, so the layout must declare that id as an EditText or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final EditText locationEdit;

    @NonNull
    public final TextView plantTimeText;

    @NonNull
    public final TextView plantTypeText;

    @NonNull
    public final TextView typeText;

    /**
     * Several parameters share a type, so the arguments in bind must line up with this order;
     * swapped LinearLayouts or TextViews would still compile and bind the wrong views.
     */
    private AddGreenhouseInfoActivityBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton saveButton, @NonNull EditText greenHouseNameEdit,
            @NonNull ImageView locationIcon, @NonNull LinearLayout addressArea,
            @NonNull LinearLayout greenHouseTypeArea, @NonNull LinearLayout plantTimeArea,
            @NonNull LinearLayout plantTypeArea, @NonNull EditText locationEdit,
            @NonNull TextView plantTimeText, @NonNull TextView plantTypeText,
            @NonNull TextView typeText) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.greenHouseNameEdit = greenHouseNameEdit;
        this.locationIcon = locationIcon;
        this.addressArea = addressArea;
        this.greenHouseTypeArea = greenHouseTypeArea;
        this.plantTimeArea = plantTimeArea;
        this.plantTypeArea = plantTypeArea;
        this.locationEdit = locationEdit;
        this.plantTimeText = plantTimeText;
        this.plantTypeText = plantTypeText;
        this.typeText = typeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddGreenhouseInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddGreenhouseInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; with attachToRoot false the return value is the
        // inflated root, which bind needs, rather than the parent.
        View root = inflater.inflate(R.layout.add_greenhouse_info_activity, parent, false);
        if (attachToParent) {
            // Attaching before bind means a bind failure leaves the root already in parent; a true
            // attachToParent with a null parent fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddGreenhouseInfoActivityBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.btn_save;
            MaterialButton saveButton = rootView.findViewById(id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.et_green_house_name;
            EditText greenHouseNameEdit = rootView.findViewById(id);
            if (greenHouseNameEdit == null) {
                break missingId;
            }

            id = R.id.iv_location;
            ImageView locationIcon = rootView.findViewById(id);
            if (locationIcon == null) {
                break missingId;
            }

            id = R.id.ll_address_area;
            LinearLayout addressArea = rootView.findViewById(id);
            if (addressArea == null) {
                break missingId;
            }

            id = R.id.ll_green_house_type;
            LinearLayout greenHouseTypeArea = rootView.findViewById(id);
            if (greenHouseTypeArea == null) {
                break missingId;
            }

            id = R.id.ll_plant_time;
            LinearLayout plantTimeArea = rootView.findViewById(id);
            if (plantTimeArea == null) {
                break missingId;
            }

            id = R.id.ll_plant_type;
            LinearLayout plantTypeArea = rootView.findViewById(id);
            if (plantTypeArea == null) {
                break missingId;
            }

            id = R.id.tv_location;
            EditText locationEdit = rootView.findViewById(id);
            if (locationEdit == null) {
                break missingId;
            }

            id = R.id.tv_plant_time;
            TextView plantTimeText = rootView.findViewById(id);
            if (plantTimeText == null) {
                break missingId;
            }

            id = R.id.tv_plant_type;
            TextView plantTypeText = rootView.findViewById(id);
            if (plantTypeText == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView typeText = rootView.findViewById(id);
            if (typeText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after every lookup passed, so a wrong
            // root type shows up as ClassCastException rather than a missing-view message.
            return new AddGreenhouseInfoActivityBinding((LinearLayout) rootView, saveButton,
                    greenHouseNameEdit, locationIcon, addressArea, greenHouseTypeArea, plantTimeArea,
                    plantTypeArea, locationEdit, plantTimeText, plantTypeText, typeText);
        }
        // getResourceName yields the package:type/entry form, so a missing btn_save gives a name
        // ending in id/btn_save, which concat appends to the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
