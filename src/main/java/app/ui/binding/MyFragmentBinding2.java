/*
 * Holds typed references to the views of the R.layout.my_fragment2 layout, so callers can reach
 * them without doing their own lookups. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated root to bind. Both paths end in bind, which looks
 * up every required child by its id and only then calls the private constructor. A binding
 * therefore exists only when all twenty-four child views were found, and each public field stays
 * fixed for the binding's life. If any child is missing, bind throws instead of returning a
 * partial binding.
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

public final class MyFragmentBinding2 implements ViewBinding {
  /**
   * The inflated layout's top view. It is kept private and exposed through getRoot, which narrows
   * the return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final LinearLayout aboutUs;

  @NonNull
  public final LinearLayout address;

  @NonNull
  public final LinearLayout follow;

  @NonNull
  public final LinearLayout customerService;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout myPoints;

  @NonNull
  public final LinearLayout order;

  @NonNull
  public final LinearLayout qa;

  @NonNull
  public final LinearLayout setting;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final LinearLayout showQr;

  @NonNull
  public final LinearLayout sm;

  @NonNull
  public final LinearLayout sq;

  @NonNull
  public final LinearLayout worker;

  @NonNull
  public final LinearLayout coupon;

  @NonNull
  public final LinearLayout yk;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView pointsCount;

  @NonNull
  public final TextView shardCount;

  @NonNull
  public final LinearLayout toShard;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView couponText;

  /**
   * Private so that only bind can create instances, which means every argument has already been
   * checked for null. It only stores the references.
   */
  private MyFragmentBinding2(@NonNull FrameLayout root, @NonNull AppCompatImageView avatar,
      @NonNull LinearLayout aboutUs, @NonNull LinearLayout address,
      @NonNull LinearLayout follow, @NonNull LinearLayout customerService,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout myPoints,
      @NonNull LinearLayout order, @NonNull LinearLayout qa, @NonNull LinearLayout setting,
      @NonNull LinearLayout share, @NonNull LinearLayout showQr, @NonNull LinearLayout sm,
      @NonNull LinearLayout sq, @NonNull LinearLayout worker, @NonNull LinearLayout coupon,
      @NonNull LinearLayout yk, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView pointsCount, @NonNull TextView shardCount,
      @NonNull LinearLayout toShard, @NonNull TextView type, @NonNull TextView userName,
      @NonNull TextView couponText) {
    this.root = root;
    this.avatar = avatar;
    this.aboutUs = aboutUs;
    this.address = address;
    this.follow = follow;
    this.customerService = customerService;
    this.llContainer = llContainer;
    this.myPoints = myPoints;
    this.order = order;
    this.qa = qa;
    this.setting = setting;
    this.share = share;
    this.showQr = showQr;
    this.sm = sm;
    this.sq = sq;
    this.worker = worker;
    this.coupon = coupon;
    this.yk = yk;
    this.refreshLayout = refreshLayout;
    this.pointsCount = pointsCount;
    this.shardCount = shardCount;
    this.toShard = toShard;
    this.type = type;
    this.userName = userName;
    this.couponText = couponText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no container to apply to and
    // the root is not attached anywhere. The caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static MyFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters for that parent's type.
    // Passing false stops the inflater from attaching the root; attaching happens below, and only
    // on request.
    View root = inflater.inflate(R.layout.my_fragment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing, the root has already been added to
    // parent when bind throws.
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order, from the avatar down to the coupon text, and stops at
   * the first one not found under rootView. Only that first missing id is reported. rootView must
   * be a FrameLayout; any other root type makes the final cast throw ClassCastException, even when
   * all children exist.
   */
  @NonNull
  public static MyFragmentBinding2 bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that could not be found.
    int id;
    // A labeled block is used instead of nested ifs: each failed lookup breaks out to the error
    // path below and skips the constructor call.
    missingId: {
      id = R.id.iv_person_data_avatar;
      // findViewById searches rootView and its descendants, so these ids may sit at any depth in
      // the layout.
      AppCompatImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      LinearLayout aboutUs = rootView.findViewById(id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.ll_gz;
      LinearLayout follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.ll_kf;
      LinearLayout customerService = rootView.findViewById(id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.ll_ll;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_my_jf;
      LinearLayout myPoints = rootView.findViewById(id);
      if (myPoints == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout order = rootView.findViewById(id);
      if (order == null) {
        break missingId;
      }

      id = R.id.ll_qa;
      LinearLayout qa = rootView.findViewById(id);
      if (qa == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.ll_shard;
      LinearLayout share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.ll_show_qr;
      LinearLayout showQr = rootView.findViewById(id);
      if (showQr == null) {
        break missingId;
      }

      id = R.id.ll_sm;
      LinearLayout sm = rootView.findViewById(id);
      if (sm == null) {
        break missingId;
      }

      id = R.id.ll_sq;
      LinearLayout sq = rootView.findViewById(id);
      if (sq == null) {
        break missingId;
      }

      id = R.id.ll_worker;
      LinearLayout worker = rootView.findViewById(id);
      if (worker == null) {
        break missingId;
      }

      id = R.id.ll_yhj;
      LinearLayout coupon = rootView.findViewById(id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.ll_yk;
      LinearLayout yk = rootView.findViewById(id);
      if (yk == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_points_count;
      TextView pointsCount = rootView.findViewById(id);
      if (pointsCount == null) {
        break missingId;
      }

      id = R.id.tv_shard_count;
      TextView shardCount = rootView.findViewById(id);
      if (shardCount == null) {
        break missingId;
      }

      id = R.id.tv_to_shard;
      LinearLayout toShard = rootView.findViewById(id);
      if (toShard == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.tv_yhj;
      TextView couponText = rootView.findViewById(id);
      if (couponText == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The cast assumes the layout's top
      // element is a FrameLayout.
      return new MyFragmentBinding2((FrameLayout) rootView, avatar, aboutUs, address, follow,
          customerService, llContainer, myPoints, order, qa, setting, share, showQr, sm, sq, worker,
          coupon, yk, refreshLayout, pointsCount, shardCount, toShard, type, userName, couponText);
    }
    // Converts the id left in id into its full resource name, in the form package:id/entry. The
    // message then names the missing view, for example ending in id/ll_about_us when that
    // container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
