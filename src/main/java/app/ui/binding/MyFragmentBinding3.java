/*
 * Wraps an inflated screen layout whose root is a FrameLayout and exposes eighteen child views as
 * typed final fields: an image view, a set of LinearLayouts, two TextViews and one plain View.
 * Both inflate overloads end in bind, which looks up every child by ID in a fixed order and stops
 * at the first one that is absent. In that case it throws NullPointerException carrying that
 * view's resource name; otherwise it builds the instance. The root is not stored as its own public
 * field and is reachable only through getRoot.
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

public final class MyFragmentBinding3 implements ViewBinding {
  /**
   * The top view returned by getRoot. bind sets it only after all eighteen children have been
   * found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivPersonDataAvatar;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llKf;

  @NonNull
  public final LinearLayout llLlfw;

  @NonNull
  public final LinearLayout llMyOrder;

  @NonNull
  public final LinearLayout llQa;

  @NonNull
  public final LinearLayout llScanId;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llSq;

  @NonNull
  public final LinearLayout llUseQa;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout llWdfx;

  @NonNull
  public final LinearLayout llWdjf;

  @NonNull
  public final LinearLayout llYkfw;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUserName;

  /**
   * Declared as plain View, so a view of any class carrying the v_sq ID satisfies the lookup.
   */
  @NonNull
  public final View vSq;

  /**
   * Private, so every instance comes from bind with all arguments already checked to be non-null.
   */
  private MyFragmentBinding3(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivPersonDataAvatar, @NonNull LinearLayout ll3,
      @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llKf,
      @NonNull LinearLayout llLlfw, @NonNull LinearLayout llMyOrder,
      @NonNull LinearLayout llQa, @NonNull LinearLayout llScanId,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llSq,
      @NonNull LinearLayout llUseQa, @NonNull LinearLayout llUserInfo,
      @NonNull LinearLayout llWdfx, @NonNull LinearLayout llWdjf,
      @NonNull LinearLayout llYkfw, @NonNull TextView tvType, @NonNull TextView tvUserName,
      @NonNull View vSq) {
    this.rootView = rootView;
    this.ivPersonDataAvatar = ivPersonDataAvatar;
    this.ll3 = ll3;
    this.llAboutUs = llAboutUs;
    this.llKf = llKf;
    this.llLlfw = llLlfw;
    this.llMyOrder = llMyOrder;
    this.llQa = llQa;
    this.llScanId = llScanId;
    this.llSetting = llSetting;
    this.llSq = llSq;
    this.llUseQa = llUseQa;
    this.llUserInfo = llUserInfo;
    this.llWdfx = llWdfx;
    this.llWdjf = llWdjf;
    this.llYkfw = llYkfw;
    this.tvType = tvType;
    this.tvUserName = tvUserName;
    this.vSq = vSq;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFragmentBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout params, and false defers attaching to
    // addView below. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.my_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentBinding3 bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each null lookup breaks here with id set to the ID just tried. Only when all eighteen
    // succeed does control reach the return inside the block.
    missingId: {
      id = R.id.iv_person_data_avatar;
      // findViewById is generic. If a view with this ID exists but is of another class, the
      // assignment throws ClassCastException instead of breaking out as a missing view.
      AppCompatImageView ivPersonDataAvatar = rootView.findViewById(id);
      if (ivPersonDataAvatar == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      LinearLayout llAboutUs = rootView.findViewById(id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_kf;
      LinearLayout llKf = rootView.findViewById(id);
      if (llKf == null) {
        break missingId;
      }

      id = R.id.ll_llfw;
      LinearLayout llLlfw = rootView.findViewById(id);
      if (llLlfw == null) {
        break missingId;
      }

      id = R.id.ll_my_order;
      LinearLayout llMyOrder = rootView.findViewById(id);
      if (llMyOrder == null) {
        break missingId;
      }

      id = R.id.ll_qa;
      LinearLayout llQa = rootView.findViewById(id);
      if (llQa == null) {
        break missingId;
      }

      id = R.id.ll_scan_id;
      LinearLayout llScanId = rootView.findViewById(id);
      if (llScanId == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_sq;
      LinearLayout llSq = rootView.findViewById(id);
      if (llSq == null) {
        break missingId;
      }

      id = R.id.ll_use_qa;
      LinearLayout llUseQa = rootView.findViewById(id);
      if (llUseQa == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_wdfx;
      LinearLayout llWdfx = rootView.findViewById(id);
      if (llWdfx == null) {
        break missingId;
      }

      id = R.id.ll_wdjf;
      LinearLayout llWdjf = rootView.findViewById(id);
      if (llWdjf == null) {
        break missingId;
      }

      id = R.id.ll_ykfw;
      LinearLayout llYkfw = rootView.findViewById(id);
      if (llYkfw == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // This is the last lookup, so a missing v_sq is reported only after all seventeen earlier
      // views were found.
      id = R.id.v_sq;
      View vSq = rootView.findViewById(id);
      if (vSq == null) {
        break missingId;
      }

      // The root cast happens here, after every lookup, so a root that is not a FrameLayout is
      // detected last, with a ClassCastException.
      return new MyFragmentBinding3((FrameLayout) rootView, ivPersonDataAvatar, ll3, llAboutUs,
          llKf, llLlfw, llMyOrder, llQa, llScanId, llSetting, llSq, llUseQa, llUserInfo, llWdfx,
          llWdjf, llYkfw, tvType, tvUserName, vSq);
    }
    // Builds the message from the ID left in id, in the form package:id/name. For example, a
    // missing ll_setting produces a message naming id/ll_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
