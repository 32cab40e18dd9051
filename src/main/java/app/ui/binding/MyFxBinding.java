/*
 * Gives typed access to the activity_my_fx layout: a FrameLayout root with one ImageView, four
 * LinearLayouts, a RecyclerView and eleven TextViews, all held in public final fields. inflate
 * builds the tree and passes its root to bind. bind searches for the seventeen children one by one
 * and only then calls the private constructor. Any absent child stops the search and is reported
 * by resource name in a NullPointerException, so the binding either holds every view or is never
 * created.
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

public final class MyFxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llLookNext;

  @NonNull
  public final LinearLayout llMoneyDetail;

  @NonNull
  public final RecyclerView recGood;

  @NonNull
  public final TextView tvCodeInvite;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGoTx;

  @NonNull
  public final TextView tvJfCount;

  @NonNull
  public final TextView tvJfDetail;

  @NonNull
  public final TextView tvPriceYe;

  @NonNull
  public final TextView tvQrInvite;

  @NonNull
  public final TextView tvTeamCount;

  @NonNull
  public final TextView tvYe;

  @NonNull
  public final TextView tvYeDetail;

  @NonNull
  public final TextView tvYt;

  /**
   * Parameters are ordered alphabetically by field name and must match the argument order of the
   * call in bind. Many parameters share the TextView or LinearLayout type, so a swapped pair would
   * still compile.
   */
  private MyFxBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivQr,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout llLookNext,
      @NonNull LinearLayout llMoneyDetail, @NonNull RecyclerView recGood,
      @NonNull TextView tvCodeInvite, @NonNull TextView tvCount, @NonNull TextView tvGoTx,
      @NonNull TextView tvJfCount, @NonNull TextView tvJfDetail,
      @NonNull TextView tvPriceYe, @NonNull TextView tvQrInvite,
      @NonNull TextView tvTeamCount, @NonNull TextView tvYe, @NonNull TextView tvYeDetail,
      @NonNull TextView tvYt) {
    this.rootView = rootView;
    this.ivQr = ivQr;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llLookNext = llLookNext;
    this.llMoneyDetail = llMoneyDetail;
    this.recGood = recGood;
    this.tvCodeInvite = tvCodeInvite;
    this.tvCount = tvCount;
    this.tvGoTx = tvGoTx;
    this.tvJfCount = tvJfCount;
    this.tvJfDetail = tvJfDetail;
    this.tvPriceYe = tvPriceYe;
    this.tvQrInvite = tvQrInvite;
    this.tvTeamCount = tvTeamCount;
    this.tvYe = tvYe;
    this.tvYeDetail = tvYeDetail;
    this.tvYt = tvYt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own FrameLayout root because attachToRoot is false. The parent, if any,
    // only provides layout params until addView attaches the root.
    final View root = inflater.inflate(R.layout.activity_my_fx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in the same order as the fields, and each sets id first, so a break leaves
      // id on the failing view. For example, with ll_2 missing, iv_qr and ll_1 have already been
      // found and the error names ll_2.
      id = R.id.iv_qr;
      ImageView ivQr = (ImageView) rootView.findViewById(id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = (LinearLayout) rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = (LinearLayout) rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_look_next;
      LinearLayout llLookNext = (LinearLayout) rootView.findViewById(id);
      if (llLookNext == null) {
        break missingId;
      }

      id = R.id.ll_money_detail;
      LinearLayout llMoneyDetail = (LinearLayout) rootView.findViewById(id);
      if (llMoneyDetail == null) {
        break missingId;
      }

      id = R.id.rec_good;
      // The cast requires the view with this ID to be a RecyclerView or a subclass. Any other type
      // throws ClassCastException instead of the missing-ID error.
      RecyclerView recGood = (RecyclerView) rootView.findViewById(id);
      if (recGood == null) {
        break missingId;
      }

      id = R.id.tv_code_invite;
      TextView tvCodeInvite = (TextView) rootView.findViewById(id);
      if (tvCodeInvite == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_go_tx;
      TextView tvGoTx = (TextView) rootView.findViewById(id);
      if (tvGoTx == null) {
        break missingId;
      }

      id = R.id.tv_jf_count;
      TextView tvJfCount = (TextView) rootView.findViewById(id);
      if (tvJfCount == null) {
        break missingId;
      }

      id = R.id.tv_jf_detail;
      TextView tvJfDetail = (TextView) rootView.findViewById(id);
      if (tvJfDetail == null) {
        break missingId;
      }

      id = R.id.tv_price_ye;
      TextView tvPriceYe = (TextView) rootView.findViewById(id);
      if (tvPriceYe == null) {
        break missingId;
      }

      id = R.id.tv_qr_invite;
      TextView tvQrInvite = (TextView) rootView.findViewById(id);
      if (tvQrInvite == null) {
        break missingId;
      }

      id = R.id.tv_team_count;
      TextView tvTeamCount = (TextView) rootView.findViewById(id);
      if (tvTeamCount == null) {
        break missingId;
      }

      id = R.id.tv_ye;
      TextView tvYe = (TextView) rootView.findViewById(id);
      if (tvYe == null) {
        break missingId;
      }

      id = R.id.tv_ye_detail;
      TextView tvYeDetail = (TextView) rootView.findViewById(id);
      if (tvYeDetail == null) {
        break missingId;
      }

      id = R.id.tv_yt;
      TextView tvYt = (TextView) rootView.findViewById(id);
      if (tvYt == null) {
        break missingId;
      }

      // All seventeen children exist at this point, so none of the fields is null. The FrameLayout
      // cast is the last check and fails with ClassCastException if the root has a different type.
      return new MyFxBinding((FrameLayout) rootView, ivQr, ll1, ll2, llLookNext, llMoneyDetail,
          recGood, tvCodeInvite, tvCount, tvGoTx, tvJfCount, tvJfDetail, tvPriceYe, tvQrInvite,
          tvTeamCount, tvYe, tvYeDetail, tvYt);
    }
    // getResourceName yields the full name, e.g. "com.evbedor.app:id/tv_yt", which shows which
    // layout entry is gone or renamed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
