/*
 * Binds the activity_green_house_list layout: a FrameLayout root that holds a RecyclerView and a
 * SmartRefreshLayout found by id. Both inflate overloads inflate the layout and pass its root to
 * bind, which callers may also use on an existing view. bind looks up recycler_view first and
 * smart second. It throws NullPointerException naming the first id it cannot find, so a binding it
 * returns has both views set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class GreenHouseListActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private GreenHouseListActivityBinding(@NonNull final FrameLayout root,
      @NonNull final RecyclerView recyclerView, @NonNull final SmartRefreshLayout refreshLayout
  ) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GreenHouseListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreenHouseListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and the root is attached with addView afterwards, so parent
    // must be non-null whenever attachToParent is true. A non-null parent still supplies layout
    // params to the inflated root.
    View root = inflater.inflate(R.layout.activity_green_house_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreenHouseListActivityBinding bind(@NonNull View rootView) {
    int id;
    // A break sends control to the exception with id holding the failed lookup. For example, if
    // recycler_view exists but smart does not, id is R.id.smart when the block exits.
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

      // The root is cast to FrameLayout only after both lookups succeed, so a missing child is
      // reported before a wrong root type would raise ClassCastException.
      return new GreenHouseListActivityBinding((FrameLayout) rootView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
