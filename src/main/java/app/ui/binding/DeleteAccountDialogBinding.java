/*
 * Gives typed access to the delete_account_dialog layout: a CountdownView, an AppCompatEditText
 * and three TextViews, all found under a LinearLayout root. inflate creates the tree from the
 * layout resource and defers to bind. bind checks each view in a fixed order and stops at the
 * first one absent, so a layout missing any of them never yields a binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.view.CountdownView;

public final class DeleteAccountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownView codeCountdown;

  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DeleteAccountDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView codeCountdown, @NonNull AppCompatEditText codeInput,
      @NonNull TextView messageText, @NonNull TextView cancelText,
      @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.codeCountdown = codeCountdown;
    this.codeInput = codeInput;
    this.messageText = messageText;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to compute the root's layout params. The optional attach is a
    // separate step below, and it calls parent.addView, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.delete_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cv_get_code;
      // Besides the null case, this cast throws a ClassCastException if the view under cv_get_code
      // is not a CountdownView or subclass. That failure bypasses the missing-view report below.
      CountdownView codeCountdown = (CountdownView) rootView.findViewById(id);
      if (codeCountdown == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText codeInput = (AppCompatEditText) rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView messageText = (TextView) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView confirmText = (TextView) rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      return new DeleteAccountDialogBinding((LinearLayout) rootView, codeCountdown, codeInput,
          messageText, cancelText, confirmText);
    }
    // If cv_get_code, et_code and tv_msg resolve but tv_no does not, id equals R.id.tv_no at the
    // break and tv_ok is never looked up. Only one missing view is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
