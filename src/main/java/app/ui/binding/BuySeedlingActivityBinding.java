/*
 * Wraps the buy_seedling_activity layout in an object with one typed public field per child: a
 * FrameLayout root holding twelve EditTexts, three LinearLayouts, a SmartRefreshLayout and a
 * TextView. inflate builds the tree and hands it to bind. bind looks each id up in the order the
 * fields are declared and constructs the binding only when all seventeen are present, so a
 * returned instance never holds a null child. The root is reached through getRoot, typed as
 * FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances exist only through bind, since the constructor is private; every field is final and
 * set once there.
 */
public final class BuySeedlingActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etCd;

  @NonNull
  public final EditText etFyl;

  @NonNull
  public final EditText etHsl;

  @NonNull
  public final EditText etJd;

  @NonNull
  public final EditText etLb;

  @NonNull
  public final EditText etMiaoPrice;

  @NonNull
  public final EditText etMname;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSeedlingPrice;

  @NonNull
  public final EditText etSeedlingType;

  @NonNull
  public final EditText etYbz;

  @NonNull
  public final LinearLayout llMiao;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final LinearLayout llZz;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TextView tvType;

  /**
   * Arguments are stored without checks; bind is the only caller and passes only views it has
   * already found to be non-null.
   */
  private BuySeedlingActivityBinding(@NonNull FrameLayout rootView, @NonNull EditText etCd,
      @NonNull EditText etFyl, @NonNull EditText etHsl, @NonNull EditText etJd,
      @NonNull EditText etLb, @NonNull EditText etMiaoPrice, @NonNull EditText etMname,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull EditText etSeedlingPrice,
      @NonNull EditText etSeedlingType, @NonNull EditText etYbz, @NonNull LinearLayout llMiao,
      @NonNull LinearLayout llType, @NonNull LinearLayout llZz,
      @NonNull SmartRefreshLayout smart, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etCd = etCd;
    this.etFyl = etFyl;
    this.etHsl = etHsl;
    this.etJd = etJd;
    this.etLb = etLb;
    this.etMiaoPrice = etMiaoPrice;
    this.etMname = etMname;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etSeedlingPrice = etSeedlingPrice;
    this.etSeedlingType = etSeedlingType;
    this.etYbz = etYbz;
    this.llMiao = llMiao;
    this.llType = llType;
    this.llZz = llZz;
    this.smart = smart;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is never attached.
   */
  @NonNull
  public static BuySeedlingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is passed with attach false so its layout parameters apply to the root; attachToParent
   * true then adds the root explicitly and requires a non-null parent.
   */
  @NonNull
  public static BuySeedlingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buy_seedling_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use findViewById on the root, which searches the root and its descendants, so a child
   * may sit at any depth below it.
   */
  @NonNull
  public static BuySeedlingActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.et_cd;
      EditText etCd = rootView.findViewById(id);
      if (etCd == null) {
        break missingId;
      }

      id = R.id.et_fyl;
      EditText etFyl = rootView.findViewById(id);
      if (etFyl == null) {
        break missingId;
      }

      id = R.id.et_hsl;
      EditText etHsl = rootView.findViewById(id);
      if (etHsl == null) {
        break missingId;
      }

      id = R.id.et_jd;
      EditText etJd = rootView.findViewById(id);
      if (etJd == null) {
        break missingId;
      }

      id = R.id.et_lb;
      EditText etLb = rootView.findViewById(id);
      if (etLb == null) {
        break missingId;
      }

      id = R.id.et_miao_price;
      EditText etMiaoPrice = rootView.findViewById(id);
      if (etMiaoPrice == null) {
        break missingId;
      }

      id = R.id.et_mname;
      EditText etMname = rootView.findViewById(id);
      if (etMname == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_seedling_price;
      EditText etSeedlingPrice = rootView.findViewById(id);
      if (etSeedlingPrice == null) {
        break missingId;
      }

      id = R.id.et_seedling_type;
      EditText etSeedlingType = rootView.findViewById(id);
      if (etSeedlingType == null) {
        break missingId;
      }

      id = R.id.et_ybz;
      EditText etYbz = rootView.findViewById(id);
      if (etYbz == null) {
        break missingId;
      }

      id = R.id.ll_miao;
      LinearLayout llMiao = rootView.findViewById(id);
      if (llMiao == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.ll_zz;
      LinearLayout llZz = rootView.findViewById(id);
      if (llZz == null) {
        break missingId;
      }

      // The result is assigned to a SmartRefreshLayout variable, so a view with this id of another
      // type throws ClassCastException at the assignment instead of being reported as a missing
      // id.
      id = R.id.smart;
      SmartRefreshLayout smart = rootView.findViewById(id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all seventeen lookups succeed, so a
      // missing child is reported before a wrong root type would be.
      return new BuySeedlingActivityBinding((FrameLayout) rootView, etCd, etFyl, etHsl, etJd, etLb,
          etMiaoPrice, etMname, etName, etPhone, etSeedlingPrice, etSeedlingType, etYbz, llMiao,
          llType, llZz, smart, tvType);
    }
    // For example, a tree missing only et_phone passes the first eight checks and breaks at the
    // ninth, leaving id at R.id.et_phone, so the message ends with id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
