/*
 * Binds the adapter_green_house layout: a LinearLayout root and one required TextView, tv_name.
 * inflate builds the tree and passes it to bind. bind casts the root, looks up the TextView and
 * throws an exception naming the ID if it is absent.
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
public final class AdapterGreenHouseBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    /**
     * Same object as rootView: bind passes the cast root for both fields, so this is the root
     * under a public name.
     */
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView nameText;

    private AdapterGreenHouseBinding(@NonNull LinearLayout rootView,
                                     @NonNull LinearLayout layout, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.layout = layout;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterGreenHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterGreenHouseBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_green_house, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterGreenHouseBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when tv_name exists.
        LinearLayout layout = (LinearLayout) rootView;
        int id;
        missingId: {
            id = R.id.tv_name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            return new AdapterGreenHouseBinding((LinearLayout) rootView, layout, nameText);
        }
        // Reached only through the break above; id still holds R.id.tv_name, so the message
        // carries the resource name of that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
