/*
 * Binds the shop_type_fragment layout, whose root is itself a SmartRefreshLayout wrapping a
 * RecyclerView. Only the RecyclerView is looked up. The root fills both rootView and the public
 * smartRefresh field, so they are one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ShopTypeFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * This view is found under the id rec_bottom, not under a name matching the field.
   */
  @NonNull
  public final RecyclerView bottomRecyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ShopTypeFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView bottomRecyclerView, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.bottomRecyclerView = bottomRecyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout chosen here must have rec_bottom somewhere under its root, or bind throws.
    View root = inflater.inflate(R.layout.shop_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopTypeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rec_bottom;
      RecyclerView bottomRecyclerView = rootView.findViewById(id);
      if (bottomRecyclerView == null) {
        break missingId;
      }

      // There is no lookup here and id does not change. If the root is not a SmartRefreshLayout,
      // this throws ClassCastException rather than reaching the missing-view path.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      // The same view is passed twice: once as the root returned by getRoot and once as
      // smartRefresh.
      return new ShopTypeFragmentBinding(smartRefresh, bottomRecyclerView, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
