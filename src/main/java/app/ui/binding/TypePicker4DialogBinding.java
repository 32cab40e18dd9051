/*
 * Holds typed references for the type_picker4_dialog layout: a LinearLayout root with four
 * RecyclerViews, a title, a cancel text view, a confirm text view and a divider view. Both inflate
 * overloads end in bind, which resolves the eight children in alphabetical id order and builds the
 * binding only after all are found. The first absent id stops the search and becomes the exception
 * message. Fields and constructor parameters follow that same order (four, one, three, two), not
 * the numeric order of the lists.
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

public final class TypePicker4DialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFour;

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
   * This field is typed only as View, so the layout may use any view class for it; bind checks
   * that it is present, not its type.
   */
  @NonNull
  public final View uiLine;

  /**
   * The four RecyclerView parameters share a type, so passing them out of order still compiles but
   * binds the wrong list to each field.
   */
  private TypePicker4DialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFour, @NonNull RecyclerView rvOne,
      @NonNull RecyclerView rvThree, @NonNull RecyclerView rvTwo, @NonNull TextView tvTitle,
      @NonNull SmartTextView tvUiCancel, @NonNull AppCompatTextView tvUiConfirm,
      @NonNull View uiLine) {
    this.rootView = rootView;
    this.rvFour = rvFour;
    this.rvOne = rvOne;
    this.rvThree = rvThree;
    this.rvTwo = rvTwo;
    this.tvTitle = tvTitle;
    this.tvUiCancel = tvUiCancel;
    this.tvUiConfirm = tvUiConfirm;
    this.uiLine = uiLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypePicker4DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypePicker4DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent contributes only layout params.
    // Attaching is then done by addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.type_picker4_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypePicker4DialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_four;
      RecyclerView rvFour = rootView.findViewById(id);
      if (rvFour == null) {
        break missingId;
      }

      id = R.id.rv_one;
      RecyclerView rvOne = rootView.findViewById(id);
      if (rvOne == null) {
        break missingId;
      }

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
      View uiLine = rootView.findViewById(id);
      if (uiLine == null) {
        break missingId;
      }

      // This is reached after all eight lookups. The root's type is not checked until this cast,
      // so a root that is not a LinearLayout throws ClassCastException.
      return new TypePicker4DialogBinding((LinearLayout) rootView, rvFour, rvOne, rvThree, rvTwo,
          tvTitle, tvUiCancel, tvUiConfirm, uiLine);
    }
    // For example, if only v_ui_line is absent, the seven earlier lookups pass and id names
    // v_ui_line in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
