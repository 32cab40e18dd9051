/*
 * Binds a dialog layout holding three RegexEditText inputs, three text views and a divider view,
 * so dialog code can read and wire them through fields. bind looks the seven children up in a
 * fixed order and builds the binding only when every one is found. The inflate overloads produce
 * the root view and route it through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.view.RegexEditText;

public final class InputCkgDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RegexEditText etC;

  @NonNull
  public final RegexEditText etG;

  @NonNull
  public final RegexEditText etK;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private InputCkgDialogBinding(@NonNull LinearLayout root, @NonNull RegexEditText etC,
      @NonNull RegexEditText etG, @NonNull RegexEditText etK, @NonNull TextView tvNo,
      @NonNull TextView tvOk, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.root = root;
    this.etC = etC;
    this.etG = etG;
    this.etK = etK;
    this.tvNo = tvNo;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static InputCkgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputCkgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the dialog's own root; the optional addView afterwards
    // keeps that root as what bind receives.
    View root = inflater.inflate(R.layout.input_ckg_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputCkgDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order: et_c, et_g, et_k, tv_no, tv_ok, tv_title, view_line. The
    // first null ends the search, so when several are missing only the earliest in this order is
    // reported.
    missingId: {
      id = R.id.et_c;
      RegexEditText etC = rootView.findViewById(id);
      if (etC == null) {
        break missingId;
      }

      id = R.id.et_g;
      RegexEditText etG = rootView.findViewById(id);
      if (etG == null) {
        break missingId;
      }

      id = R.id.et_k;
      RegexEditText etK = rootView.findViewById(id);
      if (etK == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // view_line is fetched as a plain View, so any widget type under that ID is accepted.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException even though
      // every ID was found.
      return new InputCkgDialogBinding((LinearLayout) rootView, etC, etG, etK, tvNo, tvOk, tvTitle,
          viewLine);
    }
    // For example, if et_g is absent, id still holds R.id.et_g when the block exits, and the
    // exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
