/*
 * Binds the points screen layout: a FrameLayout root holding one RecyclerView and five TextViews.
 * bind checks the six required children in a fixed order inside a labeled block and returns a
 * binding only when every lookup succeeds. The inflate methods create the layout and always finish
 * through bind. A missing child is reported as a NullPointerException carrying the resource name
 * of the first one absent, so a layout edit that drops or renames one of these IDs fails as soon
 * as the screen is bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class MyPointsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView hotList;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView pointsCount;

    @NonNull
    public final TextView weatherText;

    @NonNull
    public final TextView ysCount;

    @NonNull
    public final TextView ysDetail;

    private MyPointsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView hotList,
            @NonNull TextView detailText, @NonNull TextView pointsCount, @NonNull TextView weatherText,
            @NonNull TextView ysCount, @NonNull TextView ysDetail) {
        this.rootView = rootView;
        this.hotList = hotList;
        this.detailText = detailText;
        this.pointsCount = pointsCount;
        this.weatherText = weatherText;
        this.ysCount = ysCount;
        this.ysDetail = ysDetail;
    }

    @NonNull
    public static MyPointsBinding bind(@NonNull View view) {
        // Declared outside the labeled block so its last value is still readable after a break
        // leaves the block.
        int id;
        // Each lookup records its id first, so the exception names the first missing view
        missingId: {
            id = R.id.rec_hot;
            // The generic findViewById takes its type from the assignment; a view of another class
            // under this ID throws ClassCastException here rather than the missing-view error.
            RecyclerView hotList = view.findViewById(R.id.rec_hot);
            if (hotList == null) {
                // Leaves the whole labeled block, skipping every later lookup and the return, with
                // id still holding rec_hot.
                break missingId;
            }
            id = R.id.tv_detail;
            TextView detailText = view.findViewById(R.id.tv_detail);
            if (detailText == null) {
                break missingId;
            }
            id = R.id.tv_points_count;
            TextView pointsCount = view.findViewById(R.id.tv_points_count);
            if (pointsCount == null) {
                break missingId;
            }
            id = R.id.tv_weather;
            TextView weatherText = view.findViewById(R.id.tv_weather);
            if (weatherText == null) {
                break missingId;
            }
            id = R.id.tv_ys_count;
            TextView ysCount = view.findViewById(R.id.tv_ys_count);
            if (ysCount == null) {
                break missingId;
            }
            id = R.id.tv_ys_detail;
            TextView ysDetail = view.findViewById(R.id.tv_ys_detail);
            if (ysDetail == null) {
                break missingId;
            }
            // The only normal exit. The FrameLayout cast happens here, after all six lookups have
            // succeeded.
            return new MyPointsBinding((FrameLayout) view, hotList, detailText, pointsCount, weatherText, ysCount, ysDetail);
        }
        // Runs only after a break, because the block otherwise ends in a return.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static MyPointsBinding inflate(@NonNull LayoutInflater inflater) {
        return MyPointsBinding.inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static MyPointsBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false even when a parent is given, so parent only supplies layout parameters
        // and the addView below attaches the view once.
        View root = inflater.inflate(R.layout.activity_my_points, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return MyPointsBinding.bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
