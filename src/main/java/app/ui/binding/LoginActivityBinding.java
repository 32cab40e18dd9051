/*
 * Collects the nine views of the login_activity layout that callers use: the submit button,
 * password and phone inputs, logo, two ScaleImageView fields, two inner layouts and a text view.
 * inflate builds the tree from the layout and hands its root to bind, which looks each view up by
 * ID in a fixed chain; only when all nine are found does it build the holder, so no field is ever
 * null afterwards. The root itself is kept privately and exposed through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.view.ClearEditText;
import com.evbedor.widget.view.PasswordEditText;
import com.evbedor.widget.view.ScaleImageView;
import com.evbedor.widget.view.SubmitButton;

public final class LoginActivityBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final SubmitButton submitButton;

    @NonNull
    public final PasswordEditText passwordEdit;

    @NonNull
    public final ClearEditText phoneEdit;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final ScaleImageView qqButton;

    @NonNull
    public final ScaleImageView wechatButton;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final LinearLayout otherLayout;

    @NonNull
    public final AppCompatTextView forgetText;

    /**
     * Private so instances come only from bind, which has verified each argument.
     */
    private LoginActivityBinding(@NonNull LinearLayout rootView, @NonNull SubmitButton submitButton, @NonNull PasswordEditText passwordEdit, @NonNull ClearEditText phoneEdit, @NonNull AppCompatImageView logoImage, @NonNull ScaleImageView qqButton, @NonNull ScaleImageView wechatButton, @NonNull LinearLayout bodyLayout, @NonNull LinearLayout otherLayout, @NonNull AppCompatTextView forgetText) {
        this.root = rootView;
        this.submitButton = submitButton;
        this.passwordEdit = passwordEdit;
        this.phoneEdit = phoneEdit;
        this.logoImage = logoImage;
        this.qqButton = qqButton;
        this.wechatButton = wechatButton;
        this.bodyLayout = bodyLayout;
        this.otherLayout = otherLayout;
        this.forgetText = forgetText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that inflate produced or that bind was given.
        return root;
    }

    @NonNull
    public static LoginActivityBinding bind(@NonNull View rootView) {
        int id;
        // The nine nested checks share one exit: any miss runs break, and id, updated just before
        // each lookup, tells which view was absent. For instance, if the first seven are found but
        // ll_login_other is not, id is R.id.ll_login_other and the exception names that resource.
        missingId:
        {
            id = R.id.btn_login_commit;
            SubmitButton submitButton = rootView.findViewById(id);
            if (submitButton != null) {
                id = R.id.et_login_password;
                PasswordEditText passwordEdit = rootView.findViewById(id);
                if (passwordEdit != null) {
                    id = R.id.et_login_phone;
                    ClearEditText phoneEdit = rootView.findViewById(id);
                    if (phoneEdit != null) {
                        id = R.id.iv_login_logo;
                        AppCompatImageView logoImage = rootView.findViewById(id);
                        if (logoImage != null) {
                            id = R.id.iv_login_qq;
                            ScaleImageView qqButton = rootView.findViewById(id);
                            if (qqButton != null) {
                                id = R.id.iv_login_wechat;
                                ScaleImageView wechatButton = rootView.findViewById(id);
                                if (wechatButton != null) {
                                    id = R.id.ll_login_body;
                                    // bodyLayout and otherLayout are looked up as children, unlike
                                    // the root, so they must carry their own IDs in the layout.
                                    LinearLayout bodyLayout = rootView.findViewById(id);
                                    if (bodyLayout != null) {
                                        id = R.id.ll_login_other;
                                        LinearLayout otherLayout = rootView.findViewById(id);
                                        if (otherLayout != null) {
                                            id = R.id.tv_login_forget;
                                            AppCompatTextView forgetText = rootView.findViewById(id);
                                            if (forgetText != null) {
                                                return new LoginActivityBinding((LinearLayout) rootView, submitButton, passwordEdit, phoneEdit, logoImage, qqButton, wechatButton, bodyLayout, otherLayout, forgetText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the int ID into its resource name so the message is readable; this
        // line is reached only through the break above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; attachment is left to addView so the method always has
        // the inflated root to bind, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.login_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
