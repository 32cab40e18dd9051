/*
 * Wraps one inflated adapter_my_sr row. inflate creates the row from that layout, and bind finds
 * its four text views by id and returns a binding whose fields stay fixed for that row. The root
 * LinearLayout is exposed twice, through getRoot and as itemLayout, and both refer to the same
 * object.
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

public final class MySrItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvTime;

    private MySrItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemLayout,
            @NonNull TextView tvDesc, @NonNull TextView tvName,
            @NonNull TextView tvNumber, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MySrItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MySrItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params but is not attached here. When attachToParent is true,
        // parent.addView is called directly, so parent must then be non-null.
        View root = inflater.inflate(R.layout.adapter_my_sr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MySrItemBinding bind(@NonNull View rootView) {
        // The root itself is also exposed as the item layout.
        LinearLayout itemLayout = (LinearLayout) rootView;

        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run tv_desc, tv_name, tv_number, then tv_time. The first one that returns null
        // ends the block, and only that id is turned into a resource name for the exception
        // message.
        missingId: {
            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = rootView.findViewById(id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // rootView and itemLayout are the same reference here, so changing one is visible
            // through the other.
            return new MySrItemBinding((LinearLayout) rootView, itemLayout, tvDesc, tvName,
                    tvNumber, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
