/*
 * Binds the activity_pay_for_services layout, a FrameLayout root with a pay button, two check
 * boxes, two LinearLayouts and five TextViews. The inflate overloads inflate the layout, attach it
 * to a parent only when asked, and pass it to bind. bind checks all ten views by ID and throws on
 * the first absent one. Only bind calls the private constructor. The resulting object just stores
 * the references.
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

/**
 * Every public field is non-null on any instance, because bind returns only after all ten lookups
 * succeed.
 */
public final class PayForServicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final AppCompatCheckBox cbAli;

  @NonNull
  public final AppCompatCheckBox cbWx;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tcName;

  private PayForServicesBinding(@NonNull FrameLayout root, @NonNull MaterialButton btnPay,
      @NonNull AppCompatCheckBox cbAli, @NonNull AppCompatCheckBox cbWx,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llWx, @NonNull TextView count,
      @NonNull TextView desc, @NonNull TextView name, @NonNull TextView price,
      @NonNull TextView tcName) {
    this.root = root;
    this.btnPay = btnPay;
    this.cbAli = cbAli;
    this.cbWx = cbWx;
    this.llAlipay = llAlipay;
    this.llWx = llWx;
    this.count = count;
    this.desc = desc;
    this.name = name;
    this.price = price;
    this.tcName = tcName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PayForServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root keeps default layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayForServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params here; attaching is done by addView. A
    // true attachToParent with a null parent fails with NullPointerException there.
    View root = inflater.inflate(R.layout.activity_pay_for_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayForServicesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported when several are missing. For
      // example, with both btn_pay and tv_desc absent, only btn_pay is named.
      id = R.id.btn_pay;
      MaterialButton btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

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

      id = R.id.tv_count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_tc_name;
      TextView tcName = rootView.findViewById(id);
      if (tcName == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if the layout's root is not a FrameLayout,
      // even though every child lookup succeeded.
      return new PayForServicesBinding((FrameLayout) rootView, btnPay, cbAli, cbWx, llAlipay,
          llWx, count, desc, name, price, tcName);
    }
    // id keeps the last value assigned before the break, which is the failed lookup's ID, turned
    // here into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
