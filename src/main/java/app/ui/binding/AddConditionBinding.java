/*
 * Gives callers the activity_add_condition layout's eight child views as typed, non-null fields
 * instead of separate ID lookups. Both inflate overloads build the view tree and hand it to bind,
 * the only caller of the private constructor. bind looks up every child in a fixed order and
 * builds the holder only when all are found. The root must be a LinearLayout, and a missing child
 * ends in a NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class AddConditionBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot; the public fields are views bind
   * found under it.
   */
  private final @NonNull LinearLayout rootView;

  public final @NonNull ImageView ivIcon;

  public final @NonNull LinearLayout llCondition;

  public final @NonNull TextView tvCancel;

  public final @NonNull TextView tvNumber;

  public final @NonNull TextView tvOperate;

  public final @NonNull TextView tvSensorName;

  public final @NonNull TextView tvSuffix;

  public final @NonNull TextView tvSure;

  private AddConditionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llCondition, @NonNull TextView tvCancel,
      @NonNull TextView tvNumber, @NonNull TextView tvOperate, @NonNull TextView tvSensorName,
      @NonNull TextView tvSuffix, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llCondition = llCondition;
    this.tvCancel = tvCancel;
    this.tvNumber = tvNumber;
    this.tvOperate = tvOperate;
    this.tvSensorName = tvSensorName;
    this.tvSuffix = tvSuffix;
    this.tvSure = tvSure;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull AddConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container LayoutParams and the view
    // stays detached, so the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  public static @NonNull AddConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only lets the inflater build LayoutParams of its
    // type, and attaching is done by hand below, so both paths end in the same bind call.
    View root = inflater.inflate(R.layout.activity_add_condition, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if a lookup then fails, the root is already
      // inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull AddConditionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // id always holds the ID tried last, so when several views are missing the error names the
    // first in this order; e.g. with iv_icon and ll_condition found and tv_cancel absent, the
    // message reads "Missing required view with ID: <package>:id/tv_cancel".
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_condition;
      LinearLayout llCondition = rootView.findViewById(id);
      if (llCondition == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      TextView tvOperate = rootView.findViewById(id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tv_sensor_name;
      TextView tvSensorName = rootView.findViewById(id);
      if (tvSensorName == null) {
        break missingId;
      }

      id = R.id.tv_suffix;
      TextView tvSuffix = rootView.findViewById(id);
      if (tvSuffix == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and that error
      // propagates as is rather than as the missing-view error.
      return new AddConditionBinding((LinearLayout) rootView, ivIcon, llCondition, tvCancel,
          tvNumber, tvOperate, tvSensorName, tvSuffix, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
