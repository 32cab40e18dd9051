/*
 * Binds the activity_shop_order_detail layout, whose root is a FrameLayout, to twenty-three typed
 * child views: a LinearLayout, a MultiClickRecyclerView, a SmartRefreshLayout, a CountdownView and
 * nineteen TextViews. Both inflate overloads inflate the layout and delegate to bind, which
 * searches for each child in the same order as the fields and passes them all to the private
 * constructor. The first lookup that returns null ends the search and turns into a
 * NullPointerException naming that view's resource ID, so a returned binding never holds a null
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.iwgang.countdownview.CountdownView;

import com.evbedor.app.R;
import com.evbedor.app.widget.MultiClickRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

 public final class ShopOrderDetailBinding implements ViewBinding {

	 @androidx.annotation.NonNull
	public final LinearLayout addressInfo;
	 /**
	  * mid is a MultiClickRecyclerView found at R.id.rec_mid. The lookup casts to that type, so a
	  * plain RecyclerView there would fail with ClassCastException.
	  */
	 @androidx.annotation.NonNull
	public final MultiClickRecyclerView mid;
	 @androidx.annotation.NonNull
	public final SmartRefreshLayout smart;
	 @androidx.annotation.NonNull
	public final TextView address;
	 @androidx.annotation.NonNull
	public final TextView copy;
	 /**
	  * countDown is the only field of type CountdownView; its ID tv_count_down is looked up with
	  * that type, so the layout must place a CountdownView there.
	  */
	 @androidx.annotation.NonNull
	public final CountdownView countDown;
	 @androidx.annotation.NonNull
	public final TextView createTime;
	 @androidx.annotation.NonNull
	public final TextView delete;
	 @androidx.annotation.NonNull
	public final TextView fhTime;
	 @androidx.annotation.NonNull
	public final TextView finishTime;
	 @androidx.annotation.NonNull
	public final TextView goodsPrice;
	 @androidx.annotation.NonNull
	public final TextView jyh;
	 @androidx.annotation.NonNull
	public final TextView kdfy;
	 @androidx.annotation.NonNull
	public final TextView kf;
	 @androidx.annotation.NonNull
	public final TextView name;
	 @androidx.annotation.NonNull
	public final TextView orderNo;
	 @androidx.annotation.NonNull
	public final TextView pay;
	 @androidx.annotation.NonNull
	public final TextView payTime;
	 @androidx.annotation.NonNull
	public final TextView phone;
	 @androidx.annotation.NonNull
	public final TextView shopName;
	 @androidx.annotation.NonNull
	public final TextView state;
	 @androidx.annotation.NonNull
	public final TextView yh;
	 @androidx.annotation.NonNull
	public final TextView zj;
	 @androidx.annotation.NonNull
  private final FrameLayout rootView;

  /**
   * Private so instances come only from bind. It stores each reference as given and does no checks
   * of its own.
   */
  private ShopOrderDetailBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull LinearLayout addressInfo, @androidx.annotation.NonNull MultiClickRecyclerView mid,
      @androidx.annotation.NonNull SmartRefreshLayout smart, @androidx.annotation.NonNull TextView address,
      @androidx.annotation.NonNull TextView copy, @androidx.annotation.NonNull CountdownView countDown,
      @androidx.annotation.NonNull TextView createTime, @androidx.annotation.NonNull TextView delete,
      @androidx.annotation.NonNull TextView fhTime, @androidx.annotation.NonNull TextView finishTime,
      @androidx.annotation.NonNull TextView goodsPrice, @androidx.annotation.NonNull TextView jyh,
      @androidx.annotation.NonNull TextView kdfy, @androidx.annotation.NonNull TextView kf,
      @androidx.annotation.NonNull TextView name, @androidx.annotation.NonNull TextView orderNo,
      @androidx.annotation.NonNull TextView pay, @androidx.annotation.NonNull TextView payTime,
      @androidx.annotation.NonNull TextView phone, @androidx.annotation.NonNull TextView shopName,
      @androidx.annotation.NonNull TextView state, @androidx.annotation.NonNull TextView yh, @androidx.annotation.NonNull TextView zj) {
    this.rootView = rootView;
    this.addressInfo = addressInfo;
    this.mid = mid;
    this.smart = smart;
    this.address = address;
    this.copy = copy;
    this.countDown = countDown;
    this.createTime = createTime;
    this.delete = delete;
    this.fhTime = fhTime;
    this.finishTime = finishTime;
    this.goodsPrice = goodsPrice;
    this.jyh = jyh;
    this.kdfy = kdfy;
    this.kf = kf;
    this.name = name;
    this.orderNo = orderNo;
    this.pay = pay;
    this.payTime = payTime;
    this.phone = phone;
    this.shopName = shopName;
    this.state = state;
    this.yh = yh;
    this.zj = zj;
  }

  @androidx.annotation.NonNull
  @Override
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received, the same object on every call.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ShopOrderDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout attributes have nothing to resolve against
    // and are not applied, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ShopOrderDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent.
    // When attachToParent is true the root is added below, which needs a non-null parent or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_shop_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ShopOrderDetailBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it.
    int id;
    // Every failed lookup breaks out of this labeled block. Leaving it early skips the return and
    // reaches the throw, while a full pass returns from inside it.
    missingId: {
      id = R.id.ll_address_info;
      LinearLayout addressInfo = rootView.findViewById(id);
      if (addressInfo == null) {
        break missingId;
      }

      id = R.id.rec_mid;
      MultiClickRecyclerView mid = rootView.findViewById(id);
      if (mid == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout smart = rootView.findViewById(id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      // The typed lookup casts whatever view carries tv_count_down to CountdownView, so a TextView
      // there would throw ClassCastException rather than take the missing-view path.
      id = R.id.tv_count_down;
      CountdownView countDown = rootView.findViewById(id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tv_fh_time;
      TextView fhTime = rootView.findViewById(id);
      if (fhTime == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView finishTime = rootView.findViewById(id);
      if (finishTime == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView goodsPrice = rootView.findViewById(id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_jyh;
      TextView jyh = rootView.findViewById(id);
      if (jyh == null) {
        break missingId;
      }

      id = R.id.tv_kdfy;
      TextView kdfy = rootView.findViewById(id);
      if (kdfy == null) {
        break missingId;
      }

      id = R.id.tv_kf;
      TextView kf = rootView.findViewById(id);
      if (kf == null) {
        break missingId;
      }

      // Late in the sequence a missing view still reports only itself. With every view up to tv_kf
      // present and tv_name absent, id holds R.id.tv_name at the break and the message names it.
      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView orderNo = rootView.findViewById(id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView payTime = rootView.findViewById(id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tv_yh;
      TextView yh = rootView.findViewById(id);
      if (yh == null) {
        break missingId;
      }

      // tv_zj is the last lookup; reaching the return below means all twenty-three views were
      // found.
      id = R.id.tv_zj;
      TextView zj = rootView.findViewById(id);
      if (zj == null) {
        break missingId;
      }

      // The root cast happens only after every lookup passes, so a root that is not a FrameLayout
      // throws ClassCastException here.
      return new ShopOrderDetailBinding((FrameLayout) rootView, addressInfo, mid, smart, address, copy,
          countDown, createTime, delete, fhTime, finishTime, goodsPrice, jyh, kdfy, kf, name, orderNo,
          pay, payTime, phone, shopName, state, yh, zj);
    }
    // getResourceName gives the ID in package:type/entry form, for example ending in id/tv_zj when
    // only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
