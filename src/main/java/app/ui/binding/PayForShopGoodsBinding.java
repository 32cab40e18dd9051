/*
 * Binds the activity_pay_for_shop_goods layout to 23 typed fields: three MaterialButtons, two
 * AppCompatCheckBoxes, two ImageViews, six LinearLayouts and ten TextViews, all under a
 * FrameLayout root. The inflate methods produce the view tree and pass its root to bind, which is
 * also the entry point for a tree inflated elsewhere. bind walks the IDs in the same order as the
 * constructor's parameters and stops at the first missing one, so a binding is either complete or
 * not created. Fields are final and public, so a binding's view references cannot change after
 * bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.evbedor.app.R;

public final class PayForShopGoodsBinding implements ViewBinding {
  /**
   * No public field points at the root; callers reach the FrameLayout only through getRoot().
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCreateOrder;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final MaterialButton btnPreCreateOrder;

  @NonNull
  public final AppCompatCheckBox cbAli;

  @NonNull
  public final AppCompatCheckBox cbWx;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivSetting;

  /**
   * llAddressInfo and llNoAddress are both looked up as required views, so the layout has to
   * define both IDs; bind has no optional lookups.
   */
  @NonNull
  public final LinearLayout llAddressInfo;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llCastPoint;

  @NonNull
  public final LinearLayout llNoAddress;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final LinearLayout llYhj;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCastPoint;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGoodsGg;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvKdyf;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvYhj;

  private PayForShopGoodsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnCreateOrder, @NonNull MaterialButton btnPay,
      @NonNull MaterialButton btnPreCreateOrder, @NonNull AppCompatCheckBox cbAli,
      @NonNull AppCompatCheckBox cbWx, @NonNull ImageView ivGoods,
      @NonNull ImageView ivSetting, @NonNull LinearLayout llAddressInfo,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llCastPoint,
      @NonNull LinearLayout llNoAddress, @NonNull LinearLayout llWx,
      @NonNull LinearLayout llYhj, @NonNull TextView tvAddress,
      @NonNull TextView tvCastPoint, @NonNull TextView tvCount, @NonNull TextView tvGoodsGg,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvKdyf, @NonNull TextView tvPhone, @NonNull TextView tvUserName,
      @NonNull TextView tvYhj) {
    this.rootView = rootView;
    this.btnCreateOrder = btnCreateOrder;
    this.btnPay = btnPay;
    this.btnPreCreateOrder = btnPreCreateOrder;
    this.cbAli = cbAli;
    this.cbWx = cbWx;
    this.ivGoods = ivGoods;
    this.ivSetting = ivSetting;
    this.llAddressInfo = llAddressInfo;
    this.llAlipay = llAlipay;
    this.llCastPoint = llCastPoint;
    this.llNoAddress = llNoAddress;
    this.llWx = llWx;
    this.llYhj = llYhj;
    this.tvAddress = tvAddress;
    this.tvCastPoint = tvCastPoint;
    this.tvCount = tvCount;
    this.tvGoodsGg = tvGoodsGg;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvKdyf = tvKdyf;
    this.tvPhone = tvPhone;
    this.tvUserName = tvUserName;
    this.tvYhj = tvYhj;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayForShopGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayForShopGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself; the parent argument only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_pay_for_shop_goods, parent, false);
    // Requires a non-null parent whenever attachToParent is true; the view is added after
    // inflation and before bind runs, so bind sees it already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayForShopGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing: with
      // both btn_pay and tv_yhj absent, the exception names btn_pay because the block is left at
      // the first null.
      id = R.id.btn_create_order;
      MaterialButton btnCreateOrder = rootView.findViewById(id);
      if (btnCreateOrder == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      MaterialButton btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_pre_create_order;
      MaterialButton btnPreCreateOrder = rootView.findViewById(id);
      if (btnPreCreateOrder == null) {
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

      id = R.id.iv_goods;
      ImageView ivGoods = rootView.findViewById(id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_address_info;
      // findViewById's generic return is cast on assignment, so a view with this ID that is not a
      // LinearLayout raises ClassCastException instead of the missing-view exception.
      LinearLayout llAddressInfo = rootView.findViewById(id);
      if (llAddressInfo == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = rootView.findViewById(id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_cast_point;
      LinearLayout llCastPoint = rootView.findViewById(id);
      if (llCastPoint == null) {
        break missingId;
      }

      id = R.id.ll_no_address;
      LinearLayout llNoAddress = rootView.findViewById(id);
      if (llNoAddress == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.ll_yhj;
      LinearLayout llYhj = rootView.findViewById(id);
      if (llYhj == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cast_point;
      TextView tvCastPoint = rootView.findViewById(id);
      if (tvCastPoint == null) {
        break missingId;
      }

      // findViewById searches only this root's tree, so a tv_count view in another layout, such as
      // the shop goods row, is never picked up here.
      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_gg;
      TextView tvGoodsGg = rootView.findViewById(id);
      if (tvGoodsGg == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_kdyf;
      TextView tvKdyf = rootView.findViewById(id);
      if (tvKdyf == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_yhj;
      TextView tvYhj = rootView.findViewById(id);
      if (tvYhj == null) {
        break missingId;
      }

      // The FrameLayout cast is applied only here, after all 23 lookups; a root of another type
      // passes every lookup and then fails with ClassCastException.
      return new PayForShopGoodsBinding((FrameLayout) rootView, btnCreateOrder, btnPay,
          btnPreCreateOrder, cbAli, cbWx, ivGoods, ivSetting, llAddressInfo, llAlipay, llCastPoint,
          llNoAddress, llWx, llYhj, tvAddress, tvCastPoint, tvCount, tvGoodsGg, tvGoodsName,
          tvGoodsPrice, tvKdyf, tvPhone, tvUserName, tvYhj);
    }
    // id keeps the ID from the last assignment before the break; getResourceName resolves it
    // through the root's resources and throws Resources.NotFoundException if the ID has no
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
