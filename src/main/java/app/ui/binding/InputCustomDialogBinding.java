/*
 * Binds the input_custom_dialog layout: one EditText, three TextViews and a plain View below a
 * LinearLayout root. inflate creates the tree, and bind resolves the five ids in order before
 * calling the private constructor. If any id is missing, bind throws a NullPointerException naming
 * it, and no instance is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class InputCustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView noText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView titleText;

  /**
   * lineView is typed only as View, so any widget class carrying id view_line passes bind. Callers
   * get only View methods on it without a cast.
   */
  @NonNull
  public final View lineView;

  private InputCustomDialogBinding(@NonNull LinearLayout root,
      @NonNull EditText nameEdit, @NonNull TextView noText, @NonNull TextView okText,
      @NonNull TextView titleText, @NonNull View lineView) {
    this.root = root;
    this.nameEdit = nameEdit;
    this.noText = noText;
    this.okText = okText;
    this.titleText = titleText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static InputCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it can reach bind. attachToParent true relies on parent
    // being non-null for the addView that follows.
    View root = inflater.inflate(R.layout.input_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputCustomDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.et_name;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView noText = rootView.findViewById(id);
      if (noText == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView okText = rootView.findViewById(id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // view_line is the last check, so it is reported only when the four views before it all
      // exist.
      id = R.id.view_line;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      // The root cast happens after every lookup. A root that is not a LinearLayout throws
      // ClassCastException here, not the missing-view error.
      return new InputCustomDialogBinding((LinearLayout) rootView, nameEdit, noText, okText,
          titleText, lineView);
    }
    // id holds the failed lookup. For example, a missing tv_ok gives a message ending in its
    // package:id/tv_ok resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
