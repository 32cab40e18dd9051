/*
 * Holds typed references to the single_type_picker_dialog views: a RecyclerView for the choices, a
 * title, cancel and confirm text views, and a divider under v_ui_line. inflate creates the layout
 * and passes its root to bind, which builds the instance only when every child is found. getRoot
 * returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.app.R;
import com.evbedor.widget.view.SmartTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SingleTypePickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final SmartTextView cancel;

  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final View line;

  private SingleTypePickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView title,
      @NonNull SmartTextView cancel, @NonNull AppCompatTextView confirm,
      @NonNull View line) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
    this.cancel = cancel;
    this.confirm = confirm;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTypePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTypePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The binding always wraps the inflated root, because attaching to the parent is done
    // separately below. Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.single_type_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTypePickerDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report its id.
    int id;
    missingId: {
      // tv_ui_cancel, tv_ui_confirm and v_ui_line below are the same ids that UiDialogBinding
      // looks up. Each binding searches only under its own root, so the shared ids do not collide
      // between the two.
      id = R.id.rv_one;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_ui_cancel;
      // cancel must be a SmartTextView, while confirm only needs to be an AppCompatTextView. A
      // view of the wrong class under either id throws ClassCastException at the assignment.
      SmartTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_ui_confirm;
      AppCompatTextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.v_ui_line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after all five children have been found.
      return new SingleTypePickerDialogBinding((LinearLayout) rootView, recyclerView, title, cancel,
          confirm, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
