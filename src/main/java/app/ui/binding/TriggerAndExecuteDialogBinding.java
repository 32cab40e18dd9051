/*
 * Binds R.layout.trigger_and_execute_dialog, a LinearLayout root holding six RecyclerViews: hour,
 * minute and second lists plus a set with the same names suffixed 1. inflate creates the tree and
 * calls bind, which finds each list by id and hands all six with the root to the private
 * constructor. The first list that cannot be found ends bind with a NullPointerException naming
 * its id.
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

public final class TriggerAndExecuteDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView hourList;

    /**
     * hourList1 comes from rv_time_hour1 and hourList from rv_time_hour; the two are distinct
     * views of the same type, so a mix-up in the constructor call would still compile.
     */
    @NonNull
    public final RecyclerView hourList1;

    @NonNull
    public final RecyclerView minuteList;

    @NonNull
    public final RecyclerView minuteList1;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final RecyclerView secondList1;

    private TriggerAndExecuteDialogBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView hourList, @NonNull RecyclerView hourList1,
            @NonNull RecyclerView minuteList, @NonNull RecyclerView minuteList1,
            @NonNull RecyclerView secondList, @NonNull RecyclerView secondList1) {
        this.rootView = rootView;
        this.hourList = hourList;
        this.hourList1 = hourList1;
        this.minuteList = minuteList;
        this.minuteList1 = minuteList1;
        this.secondList = secondList;
        this.secondList1 = secondList1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TriggerAndExecuteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller decides where getRoot goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TriggerAndExecuteDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params for the root; adding is done by hand
        // below, so the returned view is the inflated root.
        View root = inflater.inflate(R.layout.trigger_and_execute_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TriggerAndExecuteDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.rv_time_hour;
            RecyclerView hourList = rootView.findViewById(id);
            if (hourList == null) {
                break missingId;
            }

            id = R.id.rv_time_hour1;
            RecyclerView hourList1 = rootView.findViewById(id);
            if (hourList1 == null) {
                break missingId;
            }

            id = R.id.rv_time_minute;
            RecyclerView minuteList = rootView.findViewById(id);
            if (minuteList == null) {
                break missingId;
            }

            id = R.id.rv_time_minute1;
            RecyclerView minuteList1 = rootView.findViewById(id);
            if (minuteList1 == null) {
                break missingId;
            }

            id = R.id.rv_time_second;
            RecyclerView secondList = rootView.findViewById(id);
            if (secondList == null) {
                break missingId;
            }

            id = R.id.rv_time_second1;
            RecyclerView secondList1 = rootView.findViewById(id);
            if (secondList1 == null) {
                break missingId;
            }

            // The root cast follows the lookups, so a root that is not a LinearLayout fails with
            // ClassCastException only after all six lists were found.
            return new TriggerAndExecuteDialogBinding((LinearLayout) rootView, hourList, hourList1,
                    minuteList, minuteList1, secondList, secondList1);
        }
        // Reached only through a break; for example a missing rv_time_minute1 breaks after three
        // lists were found, with id set to that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
