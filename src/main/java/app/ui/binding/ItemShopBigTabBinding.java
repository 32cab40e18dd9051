/*
 * Binds the item_shop_big_tab layout, where the whole layout is a single TextView that acts as
 * both root and public field. bind only checks for null and casts, and inflate feeds it a freshly
 * inflated view.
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
public final class ItemShopBigTabBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;
    /**
     * Refers to the very object held in rootView; changing its text changes the root.
     */
    @NonNull
    public final TextView textView;

    private ItemShopBigTabBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShopBigTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShopBigTabBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_shop_big_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShopBigTabBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // One view goes into both arguments; a root of any type other than TextView makes this
        // cast throw ClassCastException.
        return new ItemShopBigTabBinding((TextView) rootView, (TextView) rootView);
    }
}
