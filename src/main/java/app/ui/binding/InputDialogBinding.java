/*
 * Binds a layout, R.layout.input_dialog, whose root is itself the RegexEditText, so there are no
 * child lookups and no missing-id error. bind checks for null, then casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.view.RegexEditText;

public final class InputDialogBinding implements ViewBinding {
  @NonNull
  private final RegexEditText root;

  /**
   * The same object as root; it is exposed publicly because root is private.
   */
  @NonNull
  public final RegexEditText text;

  private InputDialogBinding(@NonNull RegexEditText root, @NonNull RegexEditText text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public RegexEditText getRoot() {
    return root;
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false for the inflater; the addView below attaches only on request and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputDialogBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException named rootView, even
    // though the parameter is marked non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    RegexEditText text = (RegexEditText) rootView;

    return new InputDialogBinding((RegexEditText) rootView, text);
  }
}
