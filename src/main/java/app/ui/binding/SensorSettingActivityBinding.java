/*
 * Binds the activity_sensor_setting layout: a LinearLayout root with a RecyclerView and a
 * SmartRefreshLayout found by id. Both inflate overloads inflate the layout and pass its root to
 * bind, which callers may also use on a view they already hold. bind looks up recycler_view and
 * then smart, and throws NullPointerException for the first one that is absent. A binding it
 * returns has both views set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SensorSettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private SensorSettingActivityBinding(@NonNull final LinearLayout root,
      @NonNull final RecyclerView recyclerView, @NonNull final SmartRefreshLayout refreshLayout
  ) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SensorSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done with attachToRoot false, and the root is attached with addView only when
    // attachToParent is true. That case needs a non-null parent, while a parent given with
    // attachToParent false only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_sensor_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorSettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the exception below, and id keeps the missing id. For example, if
    // smart is absent, id is R.id.smart.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens after both lookups. A root of another type
      // throws ClassCastException here.
      return new SensorSettingActivityBinding((LinearLayout) rootView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
