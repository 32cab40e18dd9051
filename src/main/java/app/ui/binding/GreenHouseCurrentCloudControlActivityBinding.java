/*
 * Binds the green_house_current_cloud_control_activity layout: a LinearLayout root holding a
 * RecyclerView, a SmartRefreshLayout and a TextView. The inflate overloads inflate without
 * attaching, optionally add the root to the given parent, and pass it to bind. bind resolves the
 * three children by id in a fixed order and throws a NullPointerException naming the first id it
 * misses, so a constructed binding has every field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class GreenHouseCurrentCloudControlActivityBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the id plan_recycler_view, not a name matching this field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up under the id smart.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAddControl;

  private GreenHouseCurrentCloudControlActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvAddControl) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAddControl = tvAddControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreenHouseCurrentCloudControlActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreenHouseCurrentCloudControlActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent, which bind
    // needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.green_house_current_cloud_control_activity, parent, false
    );
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreenHouseCurrentCloudControlActivityBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.plan_recycler_view;
      // The explicit cast throws ClassCastException if the view with this id is not a
      // RecyclerView; only an absent view leads to the missing-view error.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.plan_recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.smart);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_control;
      TextView tvAddControl = (TextView) rootView.findViewById(R.id.tv_add_control);
      if (tvAddControl == null) {
        break missingId;
      }

      return new GreenHouseCurrentCloudControlActivityBinding((LinearLayout) rootView, recyclerView,
          refreshLayout, tvAddControl);
    }
    // If the list is present but the refresh layout is absent, id is R.id.smart here and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
