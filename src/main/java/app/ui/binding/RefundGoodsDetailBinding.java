/*
 * Binds the activity_refund_goods_detail layout, whose root is a FrameLayout, and exposes 24 child
 * views as public final fields. bind looks them up one by one in the order the fields are
 * declared, recording each id first. The first absent view aborts construction with a
 * NullPointerException naming it, so every binding handed out has all fields filled. inflate is a
 * thin front end: it creates the tree, optionally adds it to a parent, and then defers to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.countdownview.CountdownView;

import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefundGoodsDetailBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the LinearLayout roots of the other bindings here; getRoot
   * returns this narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final LinearLayout llSendNo;

  @NonNull
  public final LinearLayout llSendType;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView recLog;

  /**
   * The refresh library's SmartRefreshLayout; bind only finds it and attaches no listeners.
   */
  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCopyAddress;

  /**
   * Declared as the library's CountdownView even though its name begins with tv, so the id
   * tv_count_down must point at a CountdownView, not a TextView.
   */
  @NonNull
  public final CountdownView tvCountDown;

  @NonNull
  public final TextView tvGoodsGg;

  @NonNull
  public final TextView tvGoodsName;

  /**
   * An EditText, so the user can edit its text; the tv prefix does not mean a plain TextView.
   */
  @NonNull
  public final EditText tvKddh;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendNo;

  @NonNull
  public final TextView tvSendType;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTkState;

  @NonNull
  public final TextView tvTkbh;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores the references without
   * further checks.
   */
  private RefundGoodsDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGoods,
      @NonNull LinearLayout llSend, @NonNull LinearLayout llSendNo,
      @NonNull LinearLayout llSendType, @NonNull LinearLayout llType,
      @NonNull RecyclerView recLog, @NonNull SmartRefreshLayout smart,
      @NonNull TextView tvAddress, @NonNull TextView tvCopy,
      @NonNull TextView tvCopyAddress, @NonNull CountdownView tvCountDown,
      @NonNull TextView tvGoodsGg, @NonNull TextView tvGoodsName, @NonNull EditText tvKddh,
      @NonNull TextView tvPrice, @NonNull TextView tvReason, @NonNull TextView tvSend,
      @NonNull TextView tvSendNo, @NonNull TextView tvSendType,
      @NonNull TextView tvShopName, @NonNull TextView tvState,
      @NonNull TextView tvTkState, @NonNull TextView tvTkbh, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.llSend = llSend;
    this.llSendNo = llSendNo;
    this.llSendType = llSendType;
    this.llType = llType;
    this.recLog = recLog;
    this.smart = smart;
    this.tvAddress = tvAddress;
    this.tvCopy = tvCopy;
    this.tvCopyAddress = tvCopyAddress;
    this.tvCountDown = tvCountDown;
    this.tvGoodsGg = tvGoodsGg;
    this.tvGoodsName = tvGoodsName;
    this.tvKddh = tvKddh;
    this.tvPrice = tvPrice;
    this.tvReason = tvReason;
    this.tvSend = tvSend;
    this.tvSendNo = tvSendNo;
    this.tvSendType = tvSendType;
    this.tvShopName = tvShopName;
    this.tvState = tvState;
    this.tvTkState = tvTkState;
    this.tvTkbh = tvTkbh;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching; without a parent the root's own XML layout
   * params are not applied.
   */
  @NonNull
  public static RefundGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached even when attachToParent is true, then attaches with addView. If parent is
   * null in that case, addView throws NullPointerException.
   */
  @NonNull
  public static RefundGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_refund_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundGoodsDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Example: if tv_kddh is the first id not found, the thirteen lookups before it have
    // succeeded, id equals R.id.tv_kddh at the break, and the exception message ends with that
    // resource's name.
    missingId: {
      id = R.id.iv_goods;
      ImageView ivGoods = rootView.findViewById(R.id.iv_goods);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.ll_send;
      LinearLayout llSend = rootView.findViewById(R.id.ll_send);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.ll_send_no;
      LinearLayout llSendNo = rootView.findViewById(R.id.ll_send_no);
      if (llSendNo == null) {
        break missingId;
      }

      id = R.id.ll_send_type;
      LinearLayout llSendType = rootView.findViewById(R.id.ll_send_type);
      if (llSendType == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(R.id.ll_type);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rec_log;
      RecyclerView recLog = rootView.findViewById(R.id.rec_log);
      if (recLog == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so how deep a view sits in the
      // layout does not matter. If two views share an id, the first one met in the search wins.
      id = R.id.smart;
      SmartRefreshLayout smart = rootView.findViewById(R.id.smart);
      if (smart == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(R.id.tv_copy);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_copy_address;
      TextView tvCopyAddress = rootView.findViewById(R.id.tv_copy_address);
      if (tvCopyAddress == null) {
        break missingId;
      }

      // The generic findViewById result is cast to CountdownView on assignment. A view of another
      // class under this id throws ClassCastException here instead of reaching the null check.
      id = R.id.tv_count_down;
      CountdownView tvCountDown = rootView.findViewById(R.id.tv_count_down);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_goods_gg;
      TextView tvGoodsGg = rootView.findViewById(R.id.tv_goods_gg);
      if (tvGoodsGg == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_kddh;
      EditText tvKddh = rootView.findViewById(R.id.tv_kddh);
      if (tvKddh == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(R.id.tv_reason);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(R.id.tv_send);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_send_no;
      TextView tvSendNo = rootView.findViewById(R.id.tv_send_no);
      if (tvSendNo == null) {
        break missingId;
      }

      id = R.id.tv_send_type;
      TextView tvSendType = rootView.findViewById(R.id.tv_send_type);
      if (tvSendType == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(R.id.tv_shop_name);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(R.id.tv_state);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_tk_state;
      TextView tvTkState = rootView.findViewById(R.id.tv_tk_state);
      if (tvTkState == null) {
        break missingId;
      }

      id = R.id.tv_tkbh;
      TextView tvTkbh = rootView.findViewById(R.id.tv_tkbh);
      if (tvTkbh == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        break missingId;
      }

      // All 24 lookups have passed. The root is cast to FrameLayout only now, so a layout whose
      // root is another type fails here, after the child checks.
      return new RefundGoodsDetailBinding((FrameLayout) rootView, ivGoods, llSend, llSendNo,
          llSendType, llType, recLog, smart, tvAddress, tvCopy, tvCopyAddress, tvCountDown, tvGoodsGg,
          tvGoodsName, tvKddh, tvPrice, tvReason, tvSend, tvSendNo, tvSendType, tvShopName, tvState,
          tvTkState, tvTkbh, tvType);
    }
    // getResourceName turns the recorded id into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
