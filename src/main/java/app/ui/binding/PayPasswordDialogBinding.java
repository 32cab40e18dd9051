/*
 * Binds the pay_password_dialog layout: a ShapeLinearLayout root with an AppCompatImageView, a
 * PasswordView, a RecyclerView and three SmartTextViews. Inflation goes through inflate, which
 * never lets the inflater attach, adds the root to parent only when asked, and hands it to bind.
 * bind resolves the six ids in a fixed order and throws a NullPointerException naming the first
 * missing one; only when all are found does it cast the root and build the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.evbedor.app.R;
import com.evbedor.app.widget.PasswordView;
import com.evbedor.widget.view.SmartTextView;

public final class PayPasswordDialogBinding implements ViewBinding {

  /**
   * getRoot returns this with the ShapeLinearLayout type, so callers need no cast to use it as
   * that layout.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPayClose;

  @NonNull
  public final PasswordView pwPayView;

  @NonNull
  public final RecyclerView rvPayList;

  @NonNull
  public final SmartTextView tvPayMoney;

  @NonNull
  public final SmartTextView tvPaySubTitle;

  @NonNull
  public final SmartTextView tvPayTitle;

  private PayPasswordDialogBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatImageView ivPayClose, @NonNull PasswordView pwPayView,
      @NonNull RecyclerView rvPayList, @NonNull SmartTextView tvPayMoney,
      @NonNull SmartTextView tvPaySubTitle, @NonNull SmartTextView tvPayTitle) {
    this.rootView = rootView;
    this.ivPayClose = ivPayClose;
    this.pwPayView = pwPayView;
    this.rvPayList = rvPayList;
    this.tvPayMoney = tvPayMoney;
    this.tvPaySubTitle = tvPaySubTitle;
    this.tvPayTitle = tvPayTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is the layout root, not the parent, which bind then
    // casts to ShapeLinearLayout.
    View root = inflater.inflate(R.layout.pay_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayPasswordDialogBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_pay_close;
      // The explicit cast fails with ClassCastException if this id belongs to some other view
      // class; only a missing view reaches the labelled error path.
      AppCompatImageView ivPayClose = (AppCompatImageView) rootView.findViewById(R.id.iv_pay_close);
      if (ivPayClose == null) {
        break missingId;
      }

      id = R.id.pw_pay_view;
      PasswordView pwPayView = (PasswordView) rootView.findViewById(R.id.pw_pay_view);
      if (pwPayView == null) {
        break missingId;
      }

      id = R.id.rv_pay_list;
      RecyclerView rvPayList = (RecyclerView) rootView.findViewById(R.id.rv_pay_list);
      if (rvPayList == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      SmartTextView tvPayMoney = (SmartTextView) rootView.findViewById(R.id.tv_pay_money);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_sub_title;
      SmartTextView tvPaySubTitle = (SmartTextView) rootView.findViewById(R.id.tv_pay_sub_title);
      if (tvPaySubTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      SmartTextView tvPayTitle = (SmartTextView) rootView.findViewById(R.id.tv_pay_title);
      if (tvPayTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups, so a root of the wrong type is reported
      // after any missing view.
      return new PayPasswordDialogBinding((ShapeLinearLayout) rootView, ivPayClose, pwPayView,
          rvPayList, tvPayMoney, tvPaySubTitle, tvPayTitle);
    }
    // For example, with the close image and PasswordView present but rv_pay_list absent, id is
    // R.id.rv_pay_list and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
