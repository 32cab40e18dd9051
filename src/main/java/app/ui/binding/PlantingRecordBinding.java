/*
 * Binds the activity_planting_record layout. inflate builds the tree, and bind resolves fourteen
 * child views by id, among them two FrameLayouts, a RecyclerView and a SmartRefreshLayout. It
 * stores them in public final fields together with the root LinearLayout. All lookups happen once,
 * in bind, so later access through the fields needs no tree search. A layout that lacks any of the
 * ids makes bind throw rather than return a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PlantingRecordBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which returns it typed as the LinearLayout that
     * bind casts the root to.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final FrameLayout flEmpty;

    @NonNull
    public final LinearLayout llChange;

    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final RecyclerView recLogs;

    @NonNull
    public final SmartRefreshLayout smart;

    @NonNull
    public final TextView tvAddControl;

    @NonNull
    public final TextView tvAddLog;

    @NonNull
    public final TextView tvCount1;

    @NonNull
    public final TextView tvCount2;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime1;

    @NonNull
    public final TextView tvTime2;

    @NonNull
    public final TextView tvType;

    /**
     * Private, so instances come only from bind after every view has been found. The argument
     * order must match the call in bind: many parameters share a type, so a swapped pair would
     * still compile and bind the wrong view.
     */
    private PlantingRecordBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flContent, @NonNull FrameLayout flEmpty,
            @NonNull LinearLayout llChange, @NonNull LinearLayout llInfo,
            @NonNull RecyclerView recLogs, @NonNull SmartRefreshLayout smart,
            @NonNull TextView tvAddControl, @NonNull TextView tvAddLog,
            @NonNull TextView tvCount1, @NonNull TextView tvCount2,
            @NonNull TextView tvName, @NonNull TextView tvTime1,
            @NonNull TextView tvTime2, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.flEmpty = flEmpty;
        this.llChange = llChange;
        this.llInfo = llInfo;
        this.recLogs = recLogs;
        this.smart = smart;
        this.tvAddControl = tvAddControl;
        this.tvAddLog = tvAddLog;
        this.tvCount1 = tvCount1;
        this.tvCount2 = tvCount2;
        this.tvName = tvName;
        this.tvTime1 = tvTime1;
        this.tvTime2 = tvTime2;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlantingRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlantingRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attachment is done separately below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_planting_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches the given root and its descendants, so each id may sit at any depth in
     * the layout. Each found view is then cast to the type of the local it is assigned to.
     */
    @NonNull
    public static PlantingRecordBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The fourteen lookups run in field order. If fl_content and fl_empty are found but
        // ll_change is not, id still holds ll_change's id when the block is left, and the message
        // names that view; the remaining eleven are never looked up.
        missingId: {
            id = R.id.fl_content;
            FrameLayout flContent = rootView.findViewById(id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.fl_empty;
            FrameLayout flEmpty = rootView.findViewById(id);
            if (flEmpty == null) {
                break missingId;
            }

            id = R.id.ll_change;
            LinearLayout llChange = rootView.findViewById(id);
            if (llChange == null) {
                break missingId;
            }

            id = R.id.ll_info;
            LinearLayout llInfo = rootView.findViewById(id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.rec_logs;
            RecyclerView recLogs = rootView.findViewById(id);
            if (recLogs == null) {
                break missingId;
            }

            // A view that carries this id but is not a SmartRefreshLayout fails the cast on
            // assignment with ClassCastException, rather than being reported as missing.
            id = R.id.smart;
            SmartRefreshLayout smart = rootView.findViewById(id);
            if (smart == null) {
                break missingId;
            }

            id = R.id.tv_add_control;
            TextView tvAddControl = rootView.findViewById(id);
            if (tvAddControl == null) {
                break missingId;
            }

            id = R.id.tv_add_log;
            TextView tvAddLog = rootView.findViewById(id);
            if (tvAddLog == null) {
                break missingId;
            }

            id = R.id.tv_count_1;
            TextView tvCount1 = rootView.findViewById(id);
            if (tvCount1 == null) {
                break missingId;
            }

            id = R.id.tv_count_2;
            TextView tvCount2 = rootView.findViewById(id);
            if (tvCount2 == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time_1;
            TextView tvTime1 = rootView.findViewById(id);
            if (tvTime1 == null) {
                break missingId;
            }

            id = R.id.tv_time_2;
            TextView tvTime2 = rootView.findViewById(id);
            if (tvTime2 == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // The root cast happens only after all fourteen lookups succeed, so a missing child is
            // reported before a wrong root type.
            return new PlantingRecordBinding((LinearLayout) rootView, flContent, flEmpty, llChange,
                    llInfo, recLogs, smart, tvAddControl, tvAddLog, tvCount1, tvCount2, tvName,
                    tvTime1, tvTime2, tvType);
        }
        // getResourceName turns the numeric id into its package:type/name form so the message is
        // readable. This line is reached only after a lookup has returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
