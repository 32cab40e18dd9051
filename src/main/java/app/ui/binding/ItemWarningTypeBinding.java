/*
 * Gives typed access to layout item_warning_type_type, whose LinearLayout root holds three
 * LinearLayouts and three TextViews. inflate builds the tree and passes its root to bind. bind
 * looks up the six children by id in field order and either returns an instance or throws naming
 * the first id it could not find. The root also appears as the public field layout, so getRoot and
 * layout return the same view.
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

public final class ItemWarningTypeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llMax;

    @NonNull
    public final LinearLayout llMin;

    @NonNull
    public final LinearLayout llMinMax;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView tvMax;

    @NonNull
    public final TextView tvMin;

    @NonNull
    public final TextView tvSensorName;

    /**
     * bind passes the same object as rootView and layout. The constructor is private so that only
     * bind, after its checks, creates instances.
     */
    private ItemWarningTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMax, @NonNull LinearLayout llMin, @NonNull LinearLayout llMinMax, @NonNull LinearLayout layout, @NonNull TextView tvMax, @NonNull TextView tvMin, @NonNull TextView tvSensorName) {
        this.rootView = rootView;
        this.llMax = llMax;
        this.llMin = llMin;
        this.llMinMax = llMinMax;
        this.layout = layout;
        this.tvMax = tvMax;
        this.tvMin = tvMin;
        this.tvSensorName = tvSensorName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWarningTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemWarningTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false makes layout params suited to parent while leaving the root
        // detached. parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_warning_type_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWarningTypeBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept in "id".
        int id;
        missingId: {
            // Lookups run ll_max, ll_min and ll_min_max, then the three TextViews. If ll_max and
            // ll_min exist but ll_min_max does not, id is R.id.ll_min_max at the break and the
            // text views are never searched.
            id = R.id.ll_max;
            LinearLayout llMax = rootView.findViewById(R.id.ll_max);
            if (llMax == null) {
                break missingId;
            }

            id = R.id.ll_min;
            LinearLayout llMin = rootView.findViewById(R.id.ll_min);
            if (llMin == null) {
                break missingId;
            }

            id = R.id.ll_min_max;
            LinearLayout llMinMax = rootView.findViewById(R.id.ll_min_max);
            if (llMinMax == null) {
                break missingId;
            }

            // The root itself serves as layout, so no lookup or null check is needed. The cast
            // throws ClassCastException for a root that is not a LinearLayout.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.tv_max;
            TextView tvMax = rootView.findViewById(R.id.tv_max);
            if (tvMax == null) {
                break missingId;
            }

            id = R.id.tv_min;
            TextView tvMin = rootView.findViewById(R.id.tv_min);
            if (tvMin == null) {
                break missingId;
            }

            id = R.id.tv_sensor_name;
            TextView tvSensorName = rootView.findViewById(R.id.tv_sensor_name);
            if (tvSensorName == null) {
                break missingId;
            }

            return new ItemWarningTypeBinding((LinearLayout) rootView, llMax, llMin, llMinMax, layout, tvMax, tvMin,
                    tvSensorName);
        }
        // Only reached through a break, with id naming the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
