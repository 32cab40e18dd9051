/*
 * Binds the show_permission_dialog layout: a LinearLayout root holding four text views for
 * message, no, ok and title, found by id. Both inflate overloads inflate the layout and hand its
 * root to bind, which also accepts a view inflated elsewhere. bind looks up tv_msg, tv_no, tv_ok
 * and tv_title in that order and throws NullPointerException naming the first id it cannot find. A
 * binding it returns therefore has all four views non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbedor.app.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ShowPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView noText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView titleText;

  private ShowPermissionDialogBinding(@NonNull final LinearLayout root,
      @NonNull final TextView msgText, @NonNull final TextView noText,
      @NonNull final TextView okText, @NonNull final TextView titleText) {
    this.root = root;
    this.msgText = msgText;
    this.noText = noText;
    this.okText = okText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShowPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. When attachToParent is true, addView attaches
    // it afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.show_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowPermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labeled block with id holding the id of the view that was not found.
    // For example, if tv_msg and tv_no exist but tv_ok does not, id is R.id.tv_ok and tv_title is
    // never looked up.
    missingId: {
      id = R.id.tv_msg;
      TextView msgText = (TextView) rootView.findViewById(id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView noText = (TextView) rootView.findViewById(id);
      if (noText == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView okText = (TextView) rootView.findViewById(id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four text views are found. A root of
      // another type throws ClassCastException here.
      return new ShowPermissionDialogBinding((LinearLayout) rootView, msgText, noText, okText, titleText);
    }
    // The numeric id is turned into its resource name, so the exception message shows a readable
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
