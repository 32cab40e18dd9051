/*
 * Wraps the dialog_activity layout, a LinearLayout root holding nineteen AppCompatButtons, in an
 * object that exposes each button as a public final field. The inflate overloads create the view
 * tree and pass it to bind. bind resolves every button id in the declared order and calls the
 * private constructor only when all are present, so a returned binding never holds a null button.
 * A missing button stops bind at that id and raises a NullPointerException carrying its resource
 * name; no listeners or text are set on the buttons here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

/**
 * The class holds view references only and keeps no other state, so two instances bound to the
 * same tree point at the same views.
 */
public final class DialogActivityBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; getRoot exposes it with that narrower type instead of
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogAddress;

  @NonNull
  public final AppCompatButton btnDialogBottomMenu;

  @NonNull
  public final AppCompatButton btnDialogCenterMenu;

  @NonNull
  public final AppCompatButton btnDialogCustom;

  @NonNull
  public final AppCompatButton btnDialogDate;

  @NonNull
  public final AppCompatButton btnDialogFailToast;

  @NonNull
  public final AppCompatButton btnDialogInput;

  @NonNull
  public final AppCompatButton btnDialogMessage;

  @NonNull
  public final AppCompatButton btnDialogMoreSelect;

  @NonNull
  public final AppCompatButton btnDialogMulti;

  @NonNull
  public final AppCompatButton btnDialogPay;

  @NonNull
  public final AppCompatButton btnDialogSafe;

  @NonNull
  public final AppCompatButton btnDialogShare;

  @NonNull
  public final AppCompatButton btnDialogSingleSelect;

  @NonNull
  public final AppCompatButton btnDialogSucceedToast;

  @NonNull
  public final AppCompatButton btnDialogTime;

  @NonNull
  public final AppCompatButton btnDialogUpdate;

  @NonNull
  public final AppCompatButton btnDialogWait;

  @NonNull
  public final AppCompatButton btnDialogWarnToast;

  /**
   * Parameters follow the same order as the lookups in bind and are stored as given.
   */
  private DialogActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDialogAddress, @NonNull AppCompatButton btnDialogBottomMenu,
      @NonNull AppCompatButton btnDialogCenterMenu, @NonNull AppCompatButton btnDialogCustom,
      @NonNull AppCompatButton btnDialogDate, @NonNull AppCompatButton btnDialogFailToast,
      @NonNull AppCompatButton btnDialogInput, @NonNull AppCompatButton btnDialogMessage,
      @NonNull AppCompatButton btnDialogMoreSelect, @NonNull AppCompatButton btnDialogMulti,
      @NonNull AppCompatButton btnDialogPay, @NonNull AppCompatButton btnDialogSafe,
      @NonNull AppCompatButton btnDialogShare,
      @NonNull AppCompatButton btnDialogSingleSelect,
      @NonNull AppCompatButton btnDialogSucceedToast, @NonNull AppCompatButton btnDialogTime,
      @NonNull AppCompatButton btnDialogUpdate, @NonNull AppCompatButton btnDialogWait,
      @NonNull AppCompatButton btnDialogWarnToast) {
    this.rootView = rootView;
    this.btnDialogAddress = btnDialogAddress;
    this.btnDialogBottomMenu = btnDialogBottomMenu;
    this.btnDialogCenterMenu = btnDialogCenterMenu;
    this.btnDialogCustom = btnDialogCustom;
    this.btnDialogDate = btnDialogDate;
    this.btnDialogFailToast = btnDialogFailToast;
    this.btnDialogInput = btnDialogInput;
    this.btnDialogMessage = btnDialogMessage;
    this.btnDialogMoreSelect = btnDialogMoreSelect;
    this.btnDialogMulti = btnDialogMulti;
    this.btnDialogPay = btnDialogPay;
    this.btnDialogSafe = btnDialogSafe;
    this.btnDialogShare = btnDialogShare;
    this.btnDialogSingleSelect = btnDialogSingleSelect;
    this.btnDialogSucceedToast = btnDialogSucceedToast;
    this.btnDialogTime = btnDialogTime;
    this.btnDialogUpdate = btnDialogUpdate;
    this.btnDialogWait = btnDialogWait;
    this.btnDialogWarnToast = btnDialogWarnToast;
  }

  /**
   * Overrides the ViewBinding method with a LinearLayout return type, so callers can use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root gets no parent layout parameters and is
   * not attached anywhere.
   */
  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attach false, because with attach true LayoutInflater would return
   * parent instead of the new root that bind needs. Attaching then goes through addView, which
   * needs parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains these ids, whether it came from inflate or from a layout
   * inflated elsewhere.
   */
  @NonNull
  public static DialogActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // At most nineteen lookups run, stopping at the first missing button, so the buttons after it
    // are never searched for.
    missingId: {
      id = R.id.btn_dialog_address;
      AppCompatButton btnDialogAddress = rootView.findViewById(id);
      if (btnDialogAddress == null) {
        break missingId;
      }

      id = R.id.btn_dialog_bottom_menu;
      AppCompatButton btnDialogBottomMenu = rootView.findViewById(id);
      if (btnDialogBottomMenu == null) {
        break missingId;
      }

      id = R.id.btn_dialog_center_menu;
      AppCompatButton btnDialogCenterMenu = rootView.findViewById(id);
      if (btnDialogCenterMenu == null) {
        break missingId;
      }

      id = R.id.btn_dialog_custom;
      AppCompatButton btnDialogCustom = rootView.findViewById(id);
      if (btnDialogCustom == null) {
        break missingId;
      }

      id = R.id.btn_dialog_date;
      AppCompatButton btnDialogDate = rootView.findViewById(id);
      if (btnDialogDate == null) {
        break missingId;
      }

      id = R.id.btn_dialog_fail_toast;
      AppCompatButton btnDialogFailToast = rootView.findViewById(id);
      if (btnDialogFailToast == null) {
        break missingId;
      }

      id = R.id.btn_dialog_input;
      AppCompatButton btnDialogInput = rootView.findViewById(id);
      if (btnDialogInput == null) {
        break missingId;
      }

      id = R.id.btn_dialog_message;
      AppCompatButton btnDialogMessage = rootView.findViewById(id);
      if (btnDialogMessage == null) {
        break missingId;
      }

      id = R.id.btn_dialog_more_select;
      AppCompatButton btnDialogMoreSelect = rootView.findViewById(id);
      if (btnDialogMoreSelect == null) {
        break missingId;
      }

      id = R.id.btn_dialog_multi;
      AppCompatButton btnDialogMulti = rootView.findViewById(id);
      if (btnDialogMulti == null) {
        break missingId;
      }

      id = R.id.btn_dialog_pay;
      AppCompatButton btnDialogPay = rootView.findViewById(id);
      if (btnDialogPay == null) {
        break missingId;
      }

      id = R.id.btn_dialog_safe;
      AppCompatButton btnDialogSafe = rootView.findViewById(id);
      if (btnDialogSafe == null) {
        break missingId;
      }

      id = R.id.btn_dialog_share;
      AppCompatButton btnDialogShare = rootView.findViewById(id);
      if (btnDialogShare == null) {
        break missingId;
      }

      id = R.id.btn_dialog_single_select;
      AppCompatButton btnDialogSingleSelect = rootView.findViewById(id);
      if (btnDialogSingleSelect == null) {
        break missingId;
      }

      id = R.id.btn_dialog_succeed_toast;
      AppCompatButton btnDialogSucceedToast = rootView.findViewById(id);
      if (btnDialogSucceedToast == null) {
        break missingId;
      }

      id = R.id.btn_dialog_time;
      AppCompatButton btnDialogTime = rootView.findViewById(id);
      if (btnDialogTime == null) {
        break missingId;
      }

      id = R.id.btn_dialog_update;
      AppCompatButton btnDialogUpdate = rootView.findViewById(id);
      if (btnDialogUpdate == null) {
        break missingId;
      }

      id = R.id.btn_dialog_wait;
      AppCompatButton btnDialogWait = rootView.findViewById(id);
      if (btnDialogWait == null) {
        break missingId;
      }

      id = R.id.btn_dialog_warn_toast;
      AppCompatButton btnDialogWarnToast = rootView.findViewById(id);
      if (btnDialogWarnToast == null) {
        break missingId;
      }

      // The root cast happens only after all nineteen buttons are found, so a root that is not a
      // LinearLayout raises ClassCastException only when every button exists.
      return new DialogActivityBinding((LinearLayout) rootView, btnDialogAddress,
          btnDialogBottomMenu, btnDialogCenterMenu, btnDialogCustom, btnDialogDate,
          btnDialogFailToast, btnDialogInput, btnDialogMessage, btnDialogMoreSelect,
          btnDialogMulti, btnDialogPay, btnDialogSafe, btnDialogShare, btnDialogSingleSelect,
          btnDialogSucceedToast, btnDialogTime, btnDialogUpdate, btnDialogWait,
          btnDialogWarnToast);
    }
    // For example, a layout without btn_dialog_pay passes ten checks and breaks at the eleventh
    // with id set to R.id.btn_dialog_pay, so the exception message ends with id/btn_dialog_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
