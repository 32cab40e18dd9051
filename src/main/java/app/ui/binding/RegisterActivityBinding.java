/*
 * Binds the register layout into typed final fields: a NestedScrollView root holding a title,
 * phone and code inputs, two password inputs, a countdown view and a submit button. inflate builds
 * the tree and passes it to bind, and bind also accepts a root inflated elsewhere. bind resolves
 * the seven views in id order and creates the holder only once every one is found; otherwise it
 * throws with the first absent id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.view.CountdownView;
import com.evbedor.widget.view.PasswordEditText;
import com.evbedor.widget.view.RegexEditText;
import com.evbedor.widget.view.SubmitButton;

public final class RegisterActivityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SubmitButton commitButton;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final RegexEditText codeInput;

  @NonNull
  public final PasswordEditText password1Input;

  @NonNull
  public final PasswordEditText password2Input;

  @NonNull
  public final RegexEditText phoneInput;

  @NonNull
  public final AppCompatTextView titleText;

  private RegisterActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull SubmitButton commitButton, @NonNull CountdownView countdownView,
      @NonNull RegexEditText codeInput, @NonNull PasswordEditText password1Input,
      @NonNull PasswordEditText password2Input, @NonNull RegexEditText phoneInput,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.commitButton = commitButton;
    this.countdownView = countdownView;
    this.codeInput = codeInput;
    this.password1Input = password1Input;
    this.password2Input = password2Input;
    this.phoneInput = phoneInput;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned view is the NestedScrollView itself. A true
    // attachToParent with a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterActivityBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // With btn_register_commit and cv_register_countdown present but et_register_code absent, id
    // is R.id.et_register_code when the break happens, and that name ends up in the message.
    missingId: {
      id = R.id.btn_register_commit;
      // The widget classes in the layout must match these declared types or be subclasses. A plain
      // Button under btn_register_commit would throw ClassCastException here instead of breaking
      // out.
      SubmitButton commitButton = rootView.findViewById(id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.cv_register_countdown;
      CountdownView countdownView = rootView.findViewById(id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.et_register_code;
      RegexEditText codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.et_register_password1;
      PasswordEditText password1Input = rootView.findViewById(id);
      if (password1Input == null) {
        break missingId;
      }

      id = R.id.et_register_password2;
      PasswordEditText password2Input = rootView.findViewById(id);
      if (password2Input == null) {
        break missingId;
      }

      id = R.id.et_register_phone;
      RegexEditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.tv_register_title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The NestedScrollView cast is checked last, only after all seven children are found.
      return new RegisterActivityBinding((NestedScrollView) rootView, commitButton, countdownView,
          codeInput, password1Input, password2Input, phoneInput, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
