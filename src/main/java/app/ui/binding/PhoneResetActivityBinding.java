/*
 * Binds the phone_reset_activity layout: a LinearLayout root holding a commit button, a
 * CountdownView, a code input and a RegexEditText for the phone number, all found by id. Both
 * inflate overloads inflate the layout and call bind, which also works on an existing view. bind
 * checks the four ids in a fixed order and throws NullPointerException naming the first one it
 * cannot find. A binding it returns therefore holds four non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.evbedor.app.R;
import com.evbedor.widget.view.CountdownView;
import com.evbedor.widget.view.RegexEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PhoneResetActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatButton commitButton;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final RegexEditText phoneInput;

  private PhoneResetActivityBinding(@NonNull final LinearLayout root,
      @NonNull final AppCompatButton commitButton,
      @NonNull final CountdownView countdownView, @NonNull final AppCompatEditText codeInput,
      @NonNull final RegexEditText phoneInput) {
    this.root = root;
    this.commitButton = commitButton;
    this.countdownView = countdownView;
    this.codeInput = codeInput;
    this.phoneInput = phoneInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhoneResetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneResetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, addView does it
    // afterwards, so parent must be non-null then. A parent passed with attachToParent false only
    // supplies layout params.
    View root = inflater.inflate(R.layout.phone_reset_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneResetActivityBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labeled block for the exception code below with id set to the lookup
    // that failed. For example, if btn_phone_reset_commit is absent, the first check breaks and no
    // other id is tried.
    missingId: {
      // The order of checks is commit button, countdown, code input, phone input. When several
      // views are missing, only the first in this order appears in the message.
      id = R.id.btn_phone_reset_commit;
      AppCompatButton commitButton = (AppCompatButton) rootView.findViewById(id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.cv_phone_reset_countdown;
      CountdownView countdownView = (CountdownView) rootView.findViewById(id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.et_phone_reset_code;
      AppCompatEditText codeInput = (AppCompatEditText) rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.et_phone_reset_phone;
      // The cast requires the view under et_phone_reset_phone to be a RegexEditText. A plain
      // EditText under that id would throw ClassCastException rather than being reported as
      // missing.
      RegexEditText phoneInput = (RegexEditText) rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found, so missing views
      // are reported before a wrong root type.
      return new PhoneResetActivityBinding((LinearLayout) rootView, commitButton, countdownView, codeInput, phoneInput);
    }
    // e.g. "com.evbedor.app:id/et_phone_reset_code" when the code input is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
