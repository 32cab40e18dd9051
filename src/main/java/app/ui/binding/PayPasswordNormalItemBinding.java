/*
 * Wraps layout pay_password_normal_item, whose root is a single AppCompatTextView. bind does no id
 * lookup: it casts the root and exposes that one view both through getRoot and as the textView
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class PayPasswordNormalItemBinding implements ViewBinding {

    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView textView;

    private PayPasswordNormalItemBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static PayPasswordNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static PayPasswordNormalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pay_password_normal_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayPasswordNormalItemBinding bind(@NonNull View rootView) {
        // Without this check a null root would get through the cast, because casting null
        // succeeds, and would produce an instance holding null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not an AppCompatTextView.
        AppCompatTextView appCompatTextView = (AppCompatTextView) rootView;

        return new PayPasswordNormalItemBinding(appCompatTextView, appCompatTextView);
    }
}
