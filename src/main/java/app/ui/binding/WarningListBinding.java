/*
 * Binds the activity_warining_list layout, whose root is a FrameLayout, and exposes its
 * RecyclerView and SmartRefreshLayout once bind has found both by id. The private constructor
 * leaves inflate and bind as the only ways to get an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class WarningListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rec;

    @NonNull
    public final SmartRefreshLayout smart;

    private WarningListBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView rec,
            @NonNull SmartRefreshLayout smart) {
        this.rootView = rootView;
        this.rec = rec;
        this.smart = smart;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WarningListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WarningListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. Attaching happens below through
        // parent.addView, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_warining_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WarningListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // rec is looked up before smart. If both are absent, the message names rec only, because
        // the block is left at the first failure.
        missingId: {
            id = R.id.rec;
            RecyclerView rec = rootView.findViewById(id);
            if (rec == null) {
                break missingId;
            }

            id = R.id.smart;
            SmartRefreshLayout smart = rootView.findViewById(id);
            if (smart == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after both children are found, so a wrong root
            // type surfaces as ClassCastException.
            return new WarningListBinding((FrameLayout) rootView, rec, smart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
