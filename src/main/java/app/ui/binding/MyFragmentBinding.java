/*
 * Collects thirty views of a layout with a FrameLayout root into final typed fields: an avatar
 * image, a refresh layout, nineteen LinearLayouts and nine TextViews. Callers either inflate the
 * layout, which hands the new tree to bind, or pass an already inflated root straight to bind.
 * bind looks up every view by id in one fixed sequence and constructs the holder only after all
 * thirty are found, so a returned instance has no null field. A missing id ends the sequence with
 * an exception naming that id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MyFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout aboutUsLayout;

  @NonNull
  public final LinearLayout kfLayout;

  @NonNull
  public final LinearLayout llfwLayout;

  @NonNull
  public final LinearLayout myJfLayout;

  @NonNull
  public final LinearLayout myOrderLayout;

  @NonNull
  public final LinearLayout qaLayout;

  @NonNull
  public final LinearLayout scanIdLayout;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final LinearLayout shardLayout;

  @NonNull
  public final LinearLayout showQrLayout;

  @NonNull
  public final LinearLayout sqLayout;

  @NonNull
  public final LinearLayout teamLayout;

  @NonNull
  public final LinearLayout useQaLayout;

  @NonNull
  public final LinearLayout wdfxLayout;

  @NonNull
  public final LinearLayout wdjfLayout;

  @NonNull
  public final LinearLayout yhjLayout;

  @NonNull
  public final LinearLayout ykfwLayout;

  /**
   * The one field whose type is neither a platform nor an AppCompat widget, so the layout must
   * place that refresh layout class, or a subclass, under R.id.smart.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView pointsCountText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView shardCountText;

  @NonNull
  public final TextView teamText;

  @NonNull
  public final LinearLayout toShardLayout;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView yesterdayPriceText;

  @NonNull
  public final TextView yesterdayTeamAddText;

  @NonNull
  public final TextView yhjText;

  /**
   * Takes its arguments in the same order bind finds them. It stores them without checking and
   * relies on bind to have rejected any null.
   */
  private MyFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView avatarImage, @NonNull LinearLayout layout3,
      @NonNull LinearLayout aboutUsLayout, @NonNull LinearLayout kfLayout,
      @NonNull LinearLayout llfwLayout, @NonNull LinearLayout myJfLayout,
      @NonNull LinearLayout myOrderLayout, @NonNull LinearLayout qaLayout,
      @NonNull LinearLayout scanIdLayout, @NonNull LinearLayout settingLayout,
      @NonNull LinearLayout shardLayout, @NonNull LinearLayout showQrLayout,
      @NonNull LinearLayout sqLayout, @NonNull LinearLayout teamLayout,
      @NonNull LinearLayout useQaLayout, @NonNull LinearLayout wdfxLayout,
      @NonNull LinearLayout wdjfLayout, @NonNull LinearLayout yhjLayout,
      @NonNull LinearLayout ykfwLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView pointsCountText, @NonNull TextView priceText,
      @NonNull TextView shardCountText, @NonNull TextView teamText,
      @NonNull LinearLayout toShardLayout, @NonNull TextView typeText,
      @NonNull TextView userNameText, @NonNull TextView yesterdayPriceText,
      @NonNull TextView yesterdayTeamAddText, @NonNull TextView yhjText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.layout3 = layout3;
    this.aboutUsLayout = aboutUsLayout;
    this.kfLayout = kfLayout;
    this.llfwLayout = llfwLayout;
    this.myJfLayout = myJfLayout;
    this.myOrderLayout = myOrderLayout;
    this.qaLayout = qaLayout;
    this.scanIdLayout = scanIdLayout;
    this.settingLayout = settingLayout;
    this.shardLayout = shardLayout;
    this.showQrLayout = showQrLayout;
    this.sqLayout = sqLayout;
    this.teamLayout = teamLayout;
    this.useQaLayout = useQaLayout;
    this.wdfxLayout = wdfxLayout;
    this.wdjfLayout = wdjfLayout;
    this.yhjLayout = yhjLayout;
    this.ykfwLayout = ykfwLayout;
    this.refreshLayout = refreshLayout;
    this.pointsCountText = pointsCountText;
    this.priceText = priceText;
    this.shardCountText = shardCountText;
    this.teamText = teamText;
    this.toShardLayout = toShardLayout;
    this.typeText = typeText;
    this.userNameText = userNameText;
    this.yesterdayPriceText = yesterdayPriceText;
    this.yesterdayTeamAddText = yesterdayTeamAddText;
    this.yhjText = yhjText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached. The container that later adds getRoot supplies
    // the layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the FrameLayout root rather than the parent.
    // When attachToParent is true, the root is added afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.my_fragment1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, such as a root inflated elsewhere.
   * findViewById searches rootView and all its descendants, so the ids may sit at any depth.
   */
  @NonNull
  public static MyFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Fields, constructor parameters and these lookups all follow the ids' alphabetical order,
    // which also decides which absent view is reported. If ll_qa and tv_price are both missing,
    // the block stops at ll_qa and only that name reaches the message.
    missingId: {
      // findViewById's result is cast to the local's declared type. A view of the wrong class
      // under this id throws ClassCastException here rather than breaking out.
      id = R.id.iv_person_data_avatar;
      AppCompatImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      LinearLayout aboutUsLayout = rootView.findViewById(id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      id = R.id.ll_kf;
      LinearLayout kfLayout = rootView.findViewById(id);
      if (kfLayout == null) {
        break missingId;
      }

      id = R.id.ll_llfw;
      LinearLayout llfwLayout = rootView.findViewById(id);
      if (llfwLayout == null) {
        break missingId;
      }

      id = R.id.ll_my_jf;
      LinearLayout myJfLayout = rootView.findViewById(id);
      if (myJfLayout == null) {
        break missingId;
      }

      id = R.id.ll_my_order;
      LinearLayout myOrderLayout = rootView.findViewById(id);
      if (myOrderLayout == null) {
        break missingId;
      }

      id = R.id.ll_qa;
      LinearLayout qaLayout = rootView.findViewById(id);
      if (qaLayout == null) {
        break missingId;
      }

      id = R.id.ll_scan_id;
      LinearLayout scanIdLayout = rootView.findViewById(id);
      if (scanIdLayout == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout settingLayout = rootView.findViewById(id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.ll_shard;
      LinearLayout shardLayout = rootView.findViewById(id);
      if (shardLayout == null) {
        break missingId;
      }

      id = R.id.ll_show_qr;
      LinearLayout showQrLayout = rootView.findViewById(id);
      if (showQrLayout == null) {
        break missingId;
      }

      id = R.id.ll_sq;
      LinearLayout sqLayout = rootView.findViewById(id);
      if (sqLayout == null) {
        break missingId;
      }

      id = R.id.ll_team;
      LinearLayout teamLayout = rootView.findViewById(id);
      if (teamLayout == null) {
        break missingId;
      }

      id = R.id.ll_use_qa;
      LinearLayout useQaLayout = rootView.findViewById(id);
      if (useQaLayout == null) {
        break missingId;
      }

      id = R.id.ll_wdfx;
      LinearLayout wdfxLayout = rootView.findViewById(id);
      if (wdfxLayout == null) {
        break missingId;
      }

      id = R.id.ll_wdjf;
      LinearLayout wdjfLayout = rootView.findViewById(id);
      if (wdjfLayout == null) {
        break missingId;
      }

      id = R.id.ll_yhj;
      LinearLayout yhjLayout = rootView.findViewById(id);
      if (yhjLayout == null) {
        break missingId;
      }

      id = R.id.ll_ykfw;
      LinearLayout ykfwLayout = rootView.findViewById(id);
      if (ykfwLayout == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_points_count;
      TextView pointsCountText = rootView.findViewById(id);
      if (pointsCountText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_shard_count;
      TextView shardCountText = rootView.findViewById(id);
      if (shardCountText == null) {
        break missingId;
      }

      id = R.id.tv_team;
      TextView teamText = rootView.findViewById(id);
      if (teamText == null) {
        break missingId;
      }

      // Unlike the other tv_ ids, this one is resolved as a LinearLayout. If the layout held a
      // TextView here, this line would throw ClassCastException.
      id = R.id.tv_to_shard;
      LinearLayout toShardLayout = rootView.findViewById(id);
      if (toShardLayout == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_price;
      TextView yesterdayPriceText = rootView.findViewById(id);
      if (yesterdayPriceText == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_team_add;
      TextView yesterdayTeamAddText = rootView.findViewById(id);
      if (yesterdayTeamAddText == null) {
        break missingId;
      }

      id = R.id.tv_yhj;
      TextView yhjText = rootView.findViewById(id);
      if (yhjText == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed. The root cast still requires the view given
      // to bind to be a FrameLayout, which matters when the root was not inflated from
      // my_fragment1 here.
      return new MyFragmentBinding((FrameLayout) rootView, avatarImage, layout3, aboutUsLayout,
          kfLayout, llfwLayout, myJfLayout, myOrderLayout, qaLayout, scanIdLayout, settingLayout,
          shardLayout, showQrLayout, sqLayout, teamLayout, useQaLayout, wdfxLayout, wdjfLayout,
          yhjLayout, ykfwLayout, refreshLayout, pointsCountText, priceText, shardCountText, teamText,
          toShardLayout, typeText, userNameText, yesterdayPriceText, yesterdayTeamAddText, yhjText);
    }
    // getResourceName turns the numeric id into its package:type/entry name. A layout that lost or
    // renamed a view is thus identified when bind runs, not on the view's first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
