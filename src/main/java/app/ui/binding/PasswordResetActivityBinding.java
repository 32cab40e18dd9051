/*
 * Exposes the commit button and the two password inputs of the password_reset_activity layout as
 * typed fields. inflate produces the view tree, bind finds the three views by ID in order, and the
 * constructor is reached only when all are present, so a binding either has every view or is never
 * created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.view.PasswordEditText;

public final class PasswordResetActivityBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final AppCompatButton commitButton;

    @NonNull
    public final PasswordEditText password1Edit;

    @NonNull
    public final PasswordEditText password2Edit;

    /**
     * Private; bind is the only caller, after checking each view for null.
     */
    private PasswordResetActivityBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton commitButton, @NonNull PasswordEditText password1Edit, @NonNull PasswordEditText password2Edit) {
        this.root = rootView;
        this.commitButton = commitButton;
        this.password1Edit = password1Edit;
        this.password2Edit = password2Edit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PasswordResetActivityBinding bind(@NonNull View rootView) {
        int id;
        // One labeled block replaces repeated throw statements: a failed check breaks out and the
        // code after the block reports id. With commitButton and password1Edit found but not
        // password2Edit, id holds R.id.et_password_reset_password2 at the break.
        missingId:
        {
            id = R.id.btn_password_reset_commit;
            AppCompatButton commitButton = rootView.findViewById(id);
            if (commitButton != null) {
                id = R.id.et_password_reset_password1;
                PasswordEditText password1Edit = rootView.findViewById(id);
                if (password1Edit != null) {
                    id = R.id.et_password_reset_password2;
                    PasswordEditText password2Edit = rootView.findViewById(id);
                    if (password2Edit != null) {
                        return new PasswordResetActivityBinding((LinearLayout) rootView, commitButton, password1Edit, password2Edit);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PasswordResetActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordResetActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root instead of parent; parent must be
        // non-null when attachToParent is true because addView is called on it.
        View root = inflater.inflate(R.layout.password_reset_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
