/*
 * Binds the adapter_my_point layout to four text views plus the root: inflate creates the views
 * and bind locates the desc, name, number and time texts by ID. The root doubles as the layout
 * field, and a missing text view stops bind with an exception naming it.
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

public final class MyPointItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    /**
     * Same instance as root, taken by casting rather than searching.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView timeText;

    private MyPointItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout, @NonNull TextView descText, @NonNull TextView nameText, @NonNull TextView numberText, @NonNull TextView timeText) {
        this.root = rootView;
        this.layout = layout;
        this.descText = descText;
        this.nameText = nameText;
        this.numberText = numberText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MyPointItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The cast runs before any lookup, so a non-LinearLayout root fails with
            // ClassCastException before the missing-ID path can run.
            LinearLayout layout = (LinearLayout) rootView;
            // Lookups go in the order desc, name, number, time; the first null breaks out with id
            // still set to that view's ID, e.g. a missing tv_number gives a message naming
            // tv_number even if tv_time is also absent.
            id = R.id.tv_desc;
            TextView descText = rootView.findViewById(id);
            if (descText != null) {
                id = R.id.tv_name;
                TextView nameText = rootView.findViewById(id);
                if (nameText != null) {
                    id = R.id.tv_number;
                    TextView numberText = rootView.findViewById(id);
                    if (numberText != null) {
                        id = R.id.tv_time;
                        TextView timeText = rootView.findViewById(id);
                        if (timeText != null) {
                            return new MyPointItemBinding((LinearLayout) rootView, layout, descText, nameText, numberText, timeText);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MyPointItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyPointItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching keeps the parent's layout parameters for the
        // new root; addView does the attaching afterwards when requested.
        View root = inflater.inflate(R.layout.adapter_my_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
