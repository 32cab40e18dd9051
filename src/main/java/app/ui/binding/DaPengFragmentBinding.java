/*
 * Binds the da_peng_fragment layout, a FrameLayout root with twenty required child views: five
 * FrameLayouts, an ImageView, eight LinearLayouts, three RecyclerViews, a SmartRefreshLayout and
 * two TextViews. inflate builds the tree and delegates to bind. bind resolves every child by ID in
 * a fixed order and passes them all to the private constructor in the same order. Any absent ID
 * aborts binding with a NullPointerException naming it, so any layout bound this way must contain
 * all twenty. The holder only stores references and never searches the tree again.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DaPengFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fmBody;

  @NonNull
  public final FrameLayout fmDevice;

  @NonNull
  public final FrameLayout fmNoGh;

  @NonNull
  public final FrameLayout fmNoLogin;

  @NonNull
  public final ImageView ivArr;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llFour;

  @NonNull
  public final LinearLayout llNoGh;

  @NonNull
  public final LinearLayout llNoLogin;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final RecyclerView recCamera;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final FrameLayout smartBody;

  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final TextView tvBatchControl;

  @NonNull
  public final TextView tvKf;

  /**
   * Parameter order must match the argument list in bind exactly. Several neighbouring parameters
   * share a type, such as four FrameLayouts and then eight LinearLayouts in a row, so a swap would
   * compile and quietly bind the wrong view to a field.
   */
  private DaPengFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fmBody,
      @NonNull FrameLayout fmDevice, @NonNull FrameLayout fmNoGh,
      @NonNull FrameLayout fmNoLogin, @NonNull ImageView ivArr, @NonNull LinearLayout llOne,
      @NonNull LinearLayout llTwo, @NonNull LinearLayout llThree,
      @NonNull LinearLayout llFour, @NonNull LinearLayout llNoGh,
      @NonNull LinearLayout llNoLogin, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llTop, @NonNull RecyclerView rec,
      @NonNull RecyclerView recCamera, @NonNull SmartRefreshLayout smart,
      @NonNull FrameLayout smartBody, @NonNull RecyclerView tabRecyclerView,
      @NonNull TextView tvBatchControl, @NonNull TextView tvKf) {
    this.rootView = rootView;
    this.fmBody = fmBody;
    this.fmDevice = fmDevice;
    this.fmNoGh = fmNoGh;
    this.fmNoLogin = fmNoLogin;
    this.ivArr = ivArr;
    this.llOne = llOne;
    this.llTwo = llTwo;
    this.llThree = llThree;
    this.llFour = llFour;
    this.llNoGh = llNoGh;
    this.llNoLogin = llNoLogin;
    this.llTab = llTab;
    this.llTop = llTop;
    this.rec = rec;
    this.recCamera = recCamera;
    this.smart = smart;
    this.smartBody = smartBody;
    this.tabRecyclerView = tabRecyclerView;
    this.tvBatchControl = tvBatchControl;
    this.tvKf = tvKf;
  }

  /**
   * Returns the FrameLayout that bind received, which is the same view that inflate created or
   * that the caller supplied.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaPengFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaPengFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameter generation here. When attachToParent is true, the
    // addView call attaches the root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.da_peng_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaPengFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure, so when several views are absent
      // only the earliest, counting from fm_body, is named.
      id = R.id.fm_body;
      FrameLayout fmBody = rootView.findViewById(id);
      if (fmBody == null) {
        break missingId;
      }

      id = R.id.fm_device;
      FrameLayout fmDevice = rootView.findViewById(id);
      if (fmDevice == null) {
        break missingId;
      }

      id = R.id.fm_no_gh;
      FrameLayout fmNoGh = rootView.findViewById(id);
      if (fmNoGh == null) {
        break missingId;
      }

      id = R.id.fm_no_login;
      FrameLayout fmNoLogin = rootView.findViewById(id);
      if (fmNoLogin == null) {
        break missingId;
      }

      id = R.id.iv_arr;
      ImageView ivArr = rootView.findViewById(id);
      if (ivArr == null) {
        break missingId;
      }

      // The IDs use digit suffixes, ll_1 to ll_4, while the fields spell the numbers out, so
      // search for the ID form when matching these fields to the layout.
      id = R.id.ll_1;
      LinearLayout llOne = rootView.findViewById(id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout llTwo = rootView.findViewById(id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout llThree = rootView.findViewById(id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout llFour = rootView.findViewById(id);
      if (llFour == null) {
        break missingId;
      }

      id = R.id.ll_no_gh;
      LinearLayout llNoGh = rootView.findViewById(id);
      if (llNoGh == null) {
        break missingId;
      }

      id = R.id.ll_no_login;
      LinearLayout llNoLogin = rootView.findViewById(id);
      if (llNoLogin == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rec;
      RecyclerView rec = rootView.findViewById(id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.rec_camera;
      RecyclerView recCamera = rootView.findViewById(id);
      if (recCamera == null) {
        break missingId;
      }

      id = R.id.smart;
      // The generic findViewById result is cast to the declared type on assignment. A view with
      // this ID that is not a SmartRefreshLayout therefore throws ClassCastException instead of
      // being reported as missing.
      SmartRefreshLayout smart = rootView.findViewById(id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.smart_body;
      FrameLayout smartBody = rootView.findViewById(id);
      if (smartBody == null) {
        break missingId;
      }

      id = R.id.tab_recycler_view;
      RecyclerView tabRecyclerView = rootView.findViewById(id);
      if (tabRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_batch_control;
      TextView tvBatchControl = rootView.findViewById(id);
      if (tvBatchControl == null) {
        break missingId;
      }

      id = R.id.tv_kf;
      TextView tvKf = rootView.findViewById(id);
      if (tvKf == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all twenty lookups pass, and a root of another
      // type throws ClassCastException here.
      return new DaPengFragmentBinding((FrameLayout) rootView, fmBody, fmDevice, fmNoGh, fmNoLogin,
          ivArr, llOne, llTwo, llThree, llFour, llNoGh, llNoLogin, llTab, llTop, rec, recCamera,
          smart, smartBody, tabRecyclerView, tvBatchControl, tvKf);
    }
    // For example, if only tv_kf is missing, every earlier lookup succeeds, id ends as R.id.tv_kf,
    // and the message ends with the resource name id/tv_kf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
