/*
 * Exposes the activity_shop_pay_state layout, rooted in a FrameLayout, as a holder whose public
 * non-null fields are one status image and ten text views. Both inflate overloads inflate the tree
 * and delegate to bind, the only caller of the private constructor. bind looks up each child by ID
 * in field order and builds the holder only when every lookup succeeds. The first child found
 * absent ends binding with a NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class ShopPayStateBinding implements ViewBinding {
  private final @NonNull FrameLayout rootView;

  public final @NonNull ImageView ivState;

  public final @NonNull TextView tvBack;

  public final @NonNull TextView tvDesc;

  public final @NonNull TextView tvGoOrder;

  public final @NonNull TextView tvName;

  public final @NonNull TextView tvOrderId;

  public final @NonNull TextView tvPrice;

  public final @NonNull TextView tvRemark;

  public final @NonNull TextView tvState;

  public final @NonNull TextView tvTime;

  public final @NonNull TextView tvType;

  /**
   * Ten of the eleven view parameters are TextViews, so only the argument order in bind matches
   * each label to its field; swapping two would still compile.
   */
  private ShopPayStateBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivState,
      @NonNull TextView tvBack, @NonNull TextView tvDesc, @NonNull TextView tvGoOrder,
      @NonNull TextView tvName, @NonNull TextView tvOrderId, @NonNull TextView tvPrice,
      @NonNull TextView tvRemark, @NonNull TextView tvState, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvBack = tvBack;
    this.tvDesc = tvDesc;
    this.tvGoOrder = tvGoOrder;
    this.tvName = tvName;
    this.tvOrderId = tvOrderId;
    this.tvPrice = tvPrice;
    this.tvRemark = tvRemark;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  public @NonNull FrameLayout getRoot() {
    return rootView;
  }

  public static @NonNull ShopPayStateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached, and its layout attributes get no container LayoutParams.
    return inflate(inflater, null, false);
  }

  public static @NonNull ShopPayStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true; parent is used only to
    // build LayoutParams.
    View root = inflater.inflate(R.layout.activity_shop_pay_state, parent, false);
    if (attachToParent) {
      // Attaching first means the root is already in parent if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ShopPayStateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // The check order decides the error: with tv_price and tv_time both absent, the break fires at
    // tv_price and id is left at R.id.tv_price.
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_go_order;
      TextView tvGoOrder = rootView.findViewById(id);
      if (tvGoOrder == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // If the root has another type, the FrameLayout cast throws ClassCastException instead of
      // the missing-view error.
      return new ShopPayStateBinding((FrameLayout) rootView, ivState, tvBack, tvDesc, tvGoOrder,
          tvName, tvOrderId, tvPrice, tvRemark, tvState, tvTime, tvType);
    }
    // Resolves id to "package:type/entry" form, e.g. "<package>:id/tv_price" for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
