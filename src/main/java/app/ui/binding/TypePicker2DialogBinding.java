/*
 * Binds a two-list picker dialog layout: a LinearLayout root with two RecyclerViews, a title,
 * cancel and confirm texts, and a divider view. Inflate creates the root without attaching,
 * optionally adds it to the given parent, and then calls bind. Bind finds the six children by id,
 * stopping at the first missing one to throw with its name. Otherwise bind returns a holder whose
 * public final fields expose them.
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

public final class TypePicker2DialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOne;

  @NonNull
  public final RecyclerView rvTwo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SmartTextView tvUiCancel;

  @NonNull
  public final AppCompatTextView tvUiConfirm;

  /**
   * Kept as a plain View, so any element type works under v_ui_line; only its presence is checked.
   */
  @NonNull
  public final View vUiLine;

  private TypePicker2DialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOne, @NonNull RecyclerView rvTwo,
      @NonNull TextView tvTitle, @NonNull SmartTextView tvUiCancel,
      @NonNull AppCompatTextView tvUiConfirm, @NonNull View vUiLine) {
    this.rootView = rootView;
    this.rvOne = rvOne;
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
  public static TypePicker2DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypePicker2DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the root is returned rather than the parent. A true attachToParent
    // then requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.type_picker2_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypePicker2DialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // Lookups run in declaration order, so with both tv_title and v_ui_line missing, the error
    // names tv_title.
    missingId: {
      id = R.id.rv_one;
      RecyclerView rvOne = rootView.findViewById(id);
      if (rvOne == null) {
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

      // All six children are non-null here. The cast requires the layout's root to be a
      // LinearLayout, or this throws ClassCastException.
      return new TypePicker2DialogBinding((LinearLayout) rootView, rvOne, rvTwo, tvTitle,
          tvUiCancel, tvUiConfirm, vUiLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
