/*
 * Binds the adapter_current_cloud_control_service layout, whose root is a LinearLayout, to typed
 * fields for a list item with two text views. inflate hands the inflated root to bind. bind looks
 * up the children by ID and fails with a NullPointerException naming the first absent one. The
 * root itself is exposed twice, through getRoot and as rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class CurrentCloudControlServiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvPlanDetail;

  @NonNull
  public final TextView tvPlanName;

  private CurrentCloudControlServiceItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvPlanDetail,
      @NonNull TextView tvPlanName) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvPlanDetail = tvPlanDetail;
    this.tvPlanName = tvPlanName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentCloudControlServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentCloudControlServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.adapter_current_cloud_control_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentCloudControlServiceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any lookup and before id is set, so a root of another type fails
      // with ClassCastException. id still holds a value on every break path, because each break
      // follows an assignment to it.
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.tv_plan_detail;
      TextView tvPlanDetail = (TextView) rootView.findViewById(id);
      if (tvPlanDetail == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = (TextView) rootView.findViewById(id);
      if (tvPlanName == null) {
        break missingId;
      }

      return new CurrentCloudControlServiceItemBinding((LinearLayout) rootView, rootLayout,
          tvPlanDetail, tvPlanName);
    }
    // Only reached through a break, when tv_plan_detail or tv_plan_name is absent. The detail view
    // is checked first, so it is the one named if both are gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
