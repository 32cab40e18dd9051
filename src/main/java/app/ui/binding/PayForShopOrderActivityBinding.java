/*
 * Collects the ten views of a payment screen with a FrameLayout root: a pay button, three
 * checkboxes, three row layouts and three text views. bind makes one findViewById call per field
 * in declaration order and constructs the binding only after all ten succeed. The inflate
 * overloads create the view tree from the layout resource and funnel it through bind, so both
 * entry points apply the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.evbedor.app.R;

public final class PayForShopOrderActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MaterialButton btnPayToShop;

  @NonNull
  public final AppCompatCheckBox cbAli;

  @NonNull
  public final AppCompatCheckBox cbWx;

  @NonNull
  public final AppCompatCheckBox cbYe;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final LinearLayout llYe;

  @NonNull
  public final TextView tvKyye;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderPrice;

  /**
   * Private, so every instance comes from bind and holds only views that were found.
   */
  private PayForShopOrderActivityBinding(@NonNull FrameLayout root,
      @NonNull MaterialButton btnPayToShop, @NonNull AppCompatCheckBox cbAli,
      @NonNull AppCompatCheckBox cbWx, @NonNull AppCompatCheckBox cbYe,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llWx,
      @NonNull LinearLayout llYe, @NonNull TextView tvKyye,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderPrice) {
    this.root = root;
    this.btnPayToShop = btnPayToShop;
    this.cbAli = cbAli;
    this.cbWx = cbWx;
    this.cbYe = cbYe;
    this.llAlipay = llAlipay;
    this.llWx = llWx;
    this.llYe = llYe;
    this.tvKyye = tvKyye;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderPrice = tvOrderPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PayForShopOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayForShopOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens afterwards so bind still
    // receives the FrameLayout root.
    View root = inflater.inflate(R.layout.activity_pay_for_shop_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayForShopOrderActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for failures: each null check breaks out with id
    // still set to the ID being searched, so the throw is written once instead of after every
    // lookup.
    missingId: {
      id = R.id.btn_pay_to_shop;
      MaterialButton btnPayToShop = rootView.findViewById(id);
      if (btnPayToShop == null) {
        break missingId;
      }

      // The three checkboxes are separate views, and nothing in this class makes them mutually
      // exclusive.
      id = R.id.cb_ali;
      AppCompatCheckBox cbAli = rootView.findViewById(id);
      if (cbAli == null) {
        break missingId;
      }

      id = R.id.cb_wx;
      AppCompatCheckBox cbWx = rootView.findViewById(id);
      if (cbWx == null) {
        break missingId;
      }

      id = R.id.cb_ye;
      AppCompatCheckBox cbYe = rootView.findViewById(id);
      if (cbYe == null) {
        break missingId;
      }

      // The row layouts are looked up in the same order as their checkboxes: ali, wx, ye.
      id = R.id.ll_alipay;
      LinearLayout llAlipay = rootView.findViewById(id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.ll_ye;
      LinearLayout llYe = rootView.findViewById(id);
      if (llYe == null) {
        break missingId;
      }

      id = R.id.tv_kyye;
      TextView tvKyye = rootView.findViewById(id);
      if (tvKyye == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = rootView.findViewById(id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all lookups
      // succeed.
      return new PayForShopOrderActivityBinding((FrameLayout) rootView, btnPayToShop, cbAli, cbWx,
          cbYe, llAlipay, llWx, llYe, tvKyye, tvOrderNo, tvOrderPrice);
    }
    // For example, with cb_wx absent, btn_pay_to_shop and cb_ali resolve, then the break happens
    // while id is R.id.cb_wx, so later views such as cb_ye are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
