/*
 * Binds the login_register_activity layout: a FrameLayout root holding a MaterialButton, a
 * checkbox, a CountdownView, two edit fields and a TextView. The inflate overloads inflate the
 * layout detached, attach it to parent only when asked, and call bind. bind looks up the six ids
 * in a fixed order and throws a NullPointerException naming the first one it cannot find, so the
 * private constructor only ever receives non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.evbedor.app.R;
import com.evbedor.widget.view.CountdownView;
import com.evbedor.widget.view.RegexEditText;

public final class LoginRegisterActivityBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbCbb;

  @NonNull
  public final CountdownView cvGetCode;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final RegexEditText etPhone;

  /**
   * Looked up under the id btn_login_commit rather than a name matching this field.
   */
  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextView tvAgreement;

  /**
   * The button comes second in the parameter list although it is the fifth field; bind passes it
   * in this position.
   */
  private LoginRegisterActivityBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton loginButton, @NonNull AppCompatCheckBox cbCbb,
      @NonNull CountdownView cvGetCode, @NonNull AppCompatEditText etCode,
      @NonNull RegexEditText etPhone, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.cbCbb = cbCbb;
    this.cvGetCode = cvGetCode;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.loginButton = loginButton;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root itself; a non-null parent still
    // only shapes the inflated root's layout params.
    View root = inflater.inflate(R.layout.login_register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginRegisterActivityBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_login_commit;
      // Each lookup is explicitly cast to the declared widget type, so a view of the wrong class
      // under an id throws ClassCastException instead of the missing-view error.
      MaterialButton loginButton = (MaterialButton) rootView.findViewById(R.id.btn_login_commit);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.cb_cbb;
      AppCompatCheckBox cbCbb = (AppCompatCheckBox) rootView.findViewById(R.id.cb_cbb);
      if (cbCbb == null) {
        break missingId;
      }

      id = R.id.cv_get_code;
      CountdownView cvGetCode = (CountdownView) rootView.findViewById(R.id.cv_get_code);
      if (cvGetCode == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText etCode = (AppCompatEditText) rootView.findViewById(R.id.et_code);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      RegexEditText etPhone = (RegexEditText) rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = (TextView) rootView.findViewById(R.id.tv_agreement);
      if (tvAgreement == null) {
        break missingId;
      }

      return new LoginRegisterActivityBinding((FrameLayout) rootView, loginButton, cbCbb, cvGetCode,
          etCode, etPhone, tvAgreement);
    }
    // If the button, checkbox and countdown view are found but et_code is not, id is R.id.et_code
    // here. The lookups for et_phone and tv_agreement then never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
