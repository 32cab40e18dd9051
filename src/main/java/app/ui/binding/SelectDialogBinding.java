/*
 * Binds the select_dialog layout, whose root is itself a RecyclerView, so the root and the list
 * field are one object. bind casts the view without any ID lookup, and inflate feeds it freshly
 * inflated views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.app.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View Binding
 */
public final class SelectDialogBinding implements ViewBinding {

    @NonNull
    private final RecyclerView rootView;
    /**
     * Identical to rootView; both constructor arguments come from the same cast.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private SelectDialogBinding(@NonNull RecyclerView rootView,
                                @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectDialogBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; addView attaches the view when
        // requested.
        View root = inflater.inflate(R.layout.select_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectDialogBinding bind(@NonNull View rootView) {
        // Null gives an exception naming the argument; a root of another type instead fails the
        // RecyclerView cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SelectDialogBinding((RecyclerView) rootView,
                (RecyclerView) rootView);
    }
}
