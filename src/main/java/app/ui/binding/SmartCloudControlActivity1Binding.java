/*
 * Binds the smart_cloud_control_activity1 layout, a FrameLayout root containing a RecyclerView, a
 * SmartRefreshLayout and a TextView, to typed fields. Both inflate methods end in bind, which
 * finds the three children by id and constructs the binding only when all of them were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SmartCloudControlActivity1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView planRecyclerView;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TextView tvPlan;

  private SmartCloudControlActivity1Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView planRecyclerView, @NonNull SmartRefreshLayout smart,
      @NonNull TextView tvPlan) {
    this.rootView = rootView;
    this.planRecyclerView = planRecyclerView;
    this.smart = smart;
    this.tvPlan = tvPlan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartCloudControlActivity1Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, the root receives no layout parameters from a
    // container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartCloudControlActivity1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smart_cloud_control_activity1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root whether or not it was added to parent.
    return bind(root);
  }

  @NonNull
  public static SmartCloudControlActivity1Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the first view
    // that was not found, and the lookups after it are skipped.
    missingId: {
      id = R.id.plan_recycler_view;
      RecyclerView planRecyclerView = rootView.findViewById(id);
      if (planRecyclerView == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout smart = rootView.findViewById(id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = rootView.findViewById(id);
      if (tvPlan == null) {
        break missingId;
      }

      return new SmartCloudControlActivity1Binding((FrameLayout) rootView, planRecyclerView, smart,
          tvPlan);
    }
    // The numeric id is converted to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
