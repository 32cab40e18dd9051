/*
 * Binds the three required children of R.layout.safe_dialog under a LinearLayout root: a countdown
 * view, a code edit field and a phone text view. The inflate overloads inflate the layout and hand
 * it to bind. bind looks each child up in order and builds the binding only if all three exist;
 * otherwise it throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.view.CountdownView;

public final class SafeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CountdownView countdown;

  @NonNull
  public final AppCompatEditText code;

  @NonNull
  public final AppCompatTextView phone;

  private SafeDialogBinding(@NonNull LinearLayout root, @NonNull CountdownView countdown,
      @NonNull AppCompatEditText code, @NonNull AppCompatTextView phone) {
    this.root = root;
    this.countdown = countdown;
    this.code = code;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SafeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done explicitly below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.safe_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafeDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is countdown, code, phone. If both the countdown and the code are missing,
    // only the countdown's id appears in the message.
    missingId: {
      id = R.id.cv_safe_countdown;
      CountdownView countdown = rootView.findViewById(id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.et_safe_code;
      AppCompatEditText code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.tv_safe_phone;
      AppCompatTextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new SafeDialogBinding((LinearLayout) rootView, countdown, code, phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
