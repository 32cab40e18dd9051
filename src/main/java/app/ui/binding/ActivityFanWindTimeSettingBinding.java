/*
 * Gives typed access to the views of layout activity_fan_wind_time_setting: a LinearLayout root
 * holding a RecyclerView and a SmartRefreshLayout. Both inflate overloads build the tree and pass
 * its root to bind. bind looks up each required child by id and either returns an instance or
 * throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFanWindTimeSettingBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    private ActivityFanWindTimeSettingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFanWindTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityFanWindTimeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching still gives the root layout params suited to
        // parent, and attaching is done separately below. When attachToParent is true, parent must
        // be non-null.
        View root = inflater.inflate(R.layout.activity_fan_wind_time_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFanWindTimeSettingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept in "id".
        int id;
        missingId: {
            // Lookups run in field order. If recycler_view is found but smart is not, id holds
            // R.id.smart at the break, so the exception names smart.
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.smart;
            SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smart);
            if (smartRefresh == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityFanWindTimeSettingBinding((LinearLayout) rootView, recyclerView, smartRefresh);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
