/*
 * Binds a sensor section list item whose root is a CardView, giving typed access to add and reduce
 * buttons plus name, offset and two mqtt text views. bind casts the root to CardView and stores
 * that same object both as the private root and as the public cardView field. It then resolves the
 * six children by id. The inflate methods inflate the layout and hand it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class SensorSectionItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same object as rootView, because bind takes it from the root itself and not from an id
     * lookup.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivNumAdd;

    @NonNull
    public final ImageView ivNumReduce;

    @NonNull
    public final TextView tvMqttFix;

    @NonNull
    public final TextView tvMqttUp;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOffset;

    private SensorSectionItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
            @NonNull ImageView ivNumAdd, @NonNull ImageView ivNumReduce,
            @NonNull TextView tvMqttFix, @NonNull TextView tvMqttUp,
            @NonNull TextView tvName, @NonNull TextView tvOffset) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivNumAdd = ivNumAdd;
        this.ivNumReduce = ivNumReduce;
        this.tvMqttFix = tvMqttFix;
        this.tvMqttUp = tvMqttUp;
        this.tvName = tvName;
        this.tvOffset = tvOffset;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SensorSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SensorSectionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached. Attaching happens only through the explicit addView, which
        // throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.sensor_section_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SensorSectionItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id still set.
        int id;
        missingId: {
            // This cast runs before any lookup and has no id, so a root that is not a CardView
            // fails with ClassCastException rather than the missing-view exception.
            CardView cardView = (CardView) rootView;

            id = R.id.iv_num_add;
            // Six children are checked, from iv_num_add to tv_offset. The first null one stops the
            // search and is the only id named.
            ImageView ivNumAdd = rootView.findViewById(id);
            if (ivNumAdd == null) {
                break missingId;
            }

            id = R.id.iv_num_reduce;
            ImageView ivNumReduce = rootView.findViewById(id);
            if (ivNumReduce == null) {
                break missingId;
            }

            id = R.id.tv_mqtt_fix;
            TextView tvMqttFix = rootView.findViewById(id);
            if (tvMqttFix == null) {
                break missingId;
            }

            id = R.id.tv_mqtt_up;
            TextView tvMqttUp = rootView.findViewById(id);
            if (tvMqttUp == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_offset;
            TextView tvOffset = rootView.findViewById(id);
            if (tvOffset == null) {
                break missingId;
            }

            return new SensorSectionItemBinding((CardView) rootView, cardView, ivNumAdd,
                    ivNumReduce, tvMqttFix, tvMqttUp, tvName, tvOffset);
        }
        // Turns the stored id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
