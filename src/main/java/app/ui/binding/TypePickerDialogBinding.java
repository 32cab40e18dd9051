/*
 * Binds the type_picker_dialog layout, a LinearLayout root with three RecyclerViews, a TextView, a
 * SmartTextView, an AppCompatTextView and a plain View. inflate creates the tree and delegates to
 * bind. bind resolves all seven children by ID and hands them to the private constructor, throwing
 * a NullPointerException that names the first absent ID. The fields are public and final, so
 * callers configure the views directly through this holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.view.SmartTextView;

public final class TypePickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOne;

  @NonNull
  public final RecyclerView rvThree;

  @NonNull
  public final RecyclerView rvTwo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SmartTextView tvUiCancel;

  @NonNull
  public final AppCompatTextView tvUiConfirm;

  /**
   * Typed as a plain View, so any widget carrying the v_ui_line ID satisfies the lookup.
   */
  @NonNull
  public final View vUiLine;

  private TypePickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOne, @NonNull RecyclerView rvThree, @NonNull RecyclerView rvTwo,
      @NonNull TextView tvTitle, @NonNull SmartTextView tvUiCancel,
      @NonNull AppCompatTextView tvUiConfirm, @NonNull View vUiLine) {
    this.rootView = rootView;
    this.rvOne = rvOne;
    this.rvThree = rvThree;
    this.rvTwo = rvTwo;
    this.tvTitle = tvTitle;
    this.tvUiCancel = tvUiCancel;
    this.tvUiConfirm = tvUiConfirm;
    this.vUiLine = vUiLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters. Attaching is done by the addView below,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.type_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypePickerDialogBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      id = R.id.rv_one;
      RecyclerView rvOne = rootView.findViewById(id);
      if (rvOne == null) {
        break missingId;
      }

      // rv_three is looked up before rv_two, so with both missing the error names rv_three. The
      // constructor keeps the same rvOne, rvThree, rvTwo order.
      id = R.id.rv_three;
      RecyclerView rvThree = rootView.findViewById(id);
      if (rvThree == null) {
        break missingId;
      }

      id = R.id.rv_two;
      RecyclerView rvTwo = rootView.findViewById(id);
      if (rvTwo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_ui_cancel;
      // A view with this ID that is not a SmartTextView passes the null check but throws
      // ClassCastException on this assignment, because findViewById's generic result is cast to
      // the declared type.
      SmartTextView tvUiCancel = rootView.findViewById(id);
      if (tvUiCancel == null) {
        break missingId;
      }

      id = R.id.tv_ui_confirm;
      AppCompatTextView tvUiConfirm = rootView.findViewById(id);
      if (tvUiConfirm == null) {
        break missingId;
      }

      id = R.id.v_ui_line;
      View vUiLine = rootView.findViewById(id);
      if (vUiLine == null) {
        break missingId;
      }

      return new TypePickerDialogBinding((LinearLayout) rootView, rvOne, rvThree, rvTwo, tvTitle,
          tvUiCancel, tvUiConfirm, vUiLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
