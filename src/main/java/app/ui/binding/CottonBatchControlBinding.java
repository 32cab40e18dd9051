/*
 * Wraps the inflated cotton batch control layout as typed view references, so callers can reach
 * its seek bar, start frame, three rows and counter texts without repeated lookups. Callers either
 * use one of the two inflate methods, which both end in bind, or call bind directly on a view
 * already inflated from the same layout. bind resolves every child once, in a fixed order. The
 * private constructor only stores the results, so an instance is never built with a missing view.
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
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.xw.repo.BubbleSeekBar;

/**
 * Every public field is final and set once by the constructor. The instance holds no other state
 * and does not follow later changes to the view tree.
 */
public final class CottonBatchControlBinding implements ViewBinding {
    /**
     * Exposed through getRoot. bind casts the passed view to FrameLayout, so the layout's top
     * element must be one or the cast fails.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Filled from the id bsb, not from an id matching the field name.
     */
    @NonNull
    public final BubbleSeekBar bubbleSeekBar;

    @NonNull
    public final FrameLayout flStart;

    @NonNull
    public final LinearLayout llCrack;

    @NonNull
    public final LinearLayout llDuration;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final TextView tvCrack;

    @NonNull
    public final TextView tvDoingCount;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvFinishCount;

    @NonNull
    public final TextView tvStartDoing;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvUndoingCount;

    private CottonBatchControlBinding(@NonNull FrameLayout rootView,
            @NonNull BubbleSeekBar bubbleSeekBar, @NonNull FrameLayout flStart,
            @NonNull LinearLayout llCrack, @NonNull LinearLayout llDuration,
            @NonNull LinearLayout llTime, @NonNull TextView tvCrack,
            @NonNull TextView tvDoingCount, @NonNull TextView tvDuration,
            @NonNull TextView tvFinishCount, @NonNull TextView tvStartDoing,
            @NonNull TextView tvTime, @NonNull TextView tvType,
            @NonNull TextView tvUndoingCount) {
        this.rootView = rootView;
        this.bubbleSeekBar = bubbleSeekBar;
        this.flStart = flStart;
        this.llCrack = llCrack;
        this.llDuration = llDuration;
        this.llTime = llTime;
        this.tvCrack = tvCrack;
        this.tvDoingCount = tvDoingCount;
        this.tvDuration = tvDuration;
        this.tvFinishCount = tvFinishCount;
        this.tvStartDoing = tvStartDoing;
        this.tvTime = tvTime;
        this.tvType = tvType;
        this.tvUndoingCount = tvUndoingCount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CottonBatchControlBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached, with no layout params taken from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CottonBatchControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params can be built for it. Attaching is
        // always left to the explicit addView below, so the inflated root itself is what gets
        // bound.
        View root = inflater.inflate(R.layout.activity_cotton_batch_control, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws NullPointerException,
            // so callers must pass a parent whenever they ask to attach.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CottonBatchControlBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id still set.
        int id;
        // Lookups run in field order and stop at the first null, so only one id is ever reported;
        // e.g. if both ll_crack and tv_time were absent, the message names ll_crack.
        missingId: {
            id = R.id.bsb;
            // findViewById searches the root and its descendants. A view found under this id but
            // of another class fails with ClassCastException on assignment rather than reaching
            // the missing-id path.
            BubbleSeekBar bubbleSeekBar = rootView.findViewById(id);
            if (bubbleSeekBar == null) {
                break missingId;
            }

            id = R.id.fl_start;
            FrameLayout flStart = rootView.findViewById(id);
            if (flStart == null) {
                break missingId;
            }

            id = R.id.ll_crack;
            LinearLayout llCrack = rootView.findViewById(id);
            if (llCrack == null) {
                break missingId;
            }

            id = R.id.ll_duration;
            LinearLayout llDuration = rootView.findViewById(id);
            if (llDuration == null) {
                break missingId;
            }

            id = R.id.ll_time;
            LinearLayout llTime = rootView.findViewById(id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.tv_crack;
            TextView tvCrack = rootView.findViewById(id);
            if (tvCrack == null) {
                break missingId;
            }

            id = R.id.tv_doing_count;
            TextView tvDoingCount = rootView.findViewById(id);
            if (tvDoingCount == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_finish_count;
            TextView tvFinishCount = rootView.findViewById(id);
            if (tvFinishCount == null) {
                break missingId;
            }

            id = R.id.tv_start_doing;
            TextView tvStartDoing = rootView.findViewById(id);
            if (tvStartDoing == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tv_undoing_count;
            TextView tvUndoingCount = rootView.findViewById(id);
            if (tvUndoingCount == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned a view.
            return new CottonBatchControlBinding((FrameLayout) rootView, bubbleSeekBar, flStart,
                    llCrack, llDuration, llTime, tvCrack, tvDoingCount, tvDuration, tvFinishCount,
                    tvStartDoing, tvTime, tvType, tvUndoingCount);
        }
        // Turns the numeric id left by the break into its full resource name, so the exception
        // message says which layout element is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
