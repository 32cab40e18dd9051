/*
 * Wraps the adapter_warning layout: inflate creates it and bind resolves the type icon and the
 * green house name, reason and title text views by ID, with the root also stored as container.
 * bind either returns a binding whose fields are all set or throws, naming the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class WarningItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView typeIcon;

    /**
     * Shares its object with root; it is set from the cast root in bind.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView greenHouseNameText;

    @NonNull
    public final TextView reasonText;

    @NonNull
    public final TextView titleText;

    private WarningItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView typeIcon, @NonNull LinearLayout container, @NonNull TextView greenHouseNameText, @NonNull TextView reasonText, @NonNull TextView titleText) {
        this.root = rootView;
        this.typeIcon = typeIcon;
        this.container = container;
        this.greenHouseNameText = greenHouseNameText;
        this.reasonText = reasonText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static WarningItemBinding bind(@NonNull View rootView) {
        int id;
        // Four lookups, one exit: the break leaves id at whichever ID was last tried. If tv_reason
        // is missing, id is R.id.tv_reason and getResourceName converts it to the text placed in
        // the exception message.
        missingId:
        {
            id = R.id.iv_type;
            ImageView typeIcon = rootView.findViewById(id);
            if (typeIcon != null) {
                LinearLayout container = (LinearLayout) rootView;
                id = R.id.tv_green_house_name;
                TextView greenHouseNameText = rootView.findViewById(id);
                if (greenHouseNameText != null) {
                    id = R.id.tv_reason;
                    TextView reasonText = rootView.findViewById(id);
                    if (reasonText != null) {
                        id = R.id.tv_title;
                        TextView titleText = rootView.findViewById(id);
                        if (titleText != null) {
                            return new WarningItemBinding((LinearLayout) rootView, typeIcon, container, greenHouseNameText, reasonText, titleText);
                        }
                    }
                }
            }
            break missingId;
        }
        // Runs only after the break; a successful bind returns from inside the block and never
        // reaches this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WarningItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WarningItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view the new root; attachment, if asked
        // for, uses addView on parent, which must then be non-null.
        View root = inflater.inflate(R.layout.adapter_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
