/*
 * Binds the item_first_tab_rec layout, whose root is a lone TextView, so the same view serves as
 * both root and content field. inflate creates it and bind casts it without any ID lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evbedor.app.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View Binding
 */
public final class ItemFirstTabRecBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;
    /**
     * Always the same TextView as rootView, because bind passes one cast view for both constructor
     * arguments.
     */
    @NonNull
    public final TextView textView;

    private ItemFirstTabRecBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFirstTabRecBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFirstTabRecBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_first_tab_rec, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFirstTabRecBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Both casts act on the same object; a root that is not a TextView fails here with
        // ClassCastException.
        return new ItemFirstTabRecBinding((TextView) rootView, (TextView) rootView);
    }
}
