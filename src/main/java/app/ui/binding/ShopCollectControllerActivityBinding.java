/*
 * Binds the shop_collect_controller_activity layout: a FrameLayout root holding a RecyclerView and
 * a SmartRefreshLayout. Both inflate overloads inflate without attaching, add the root to parent
 * when asked, and call bind. bind looks up rec_goods, then smart, and throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ShopCollectControllerActivityBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under the id rec_goods.
   */
  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ShopCollectControllerActivityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView goodsList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.goodsList = goodsList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopCollectControllerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopCollectControllerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value the inflated root, since bind casts it to FrameLayout
    // and stores it as the root.
    View root = inflater.inflate(R.layout.shop_collect_controller_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCollectControllerActivityBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.rec_goods;
      // An explicit cast: a view of another class under rec_goods throws ClassCastException rather
      // than the missing-view error.
      RecyclerView goodsList = (RecyclerView) rootView.findViewById(R.id.rec_goods);
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.smart);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ShopCollectControllerActivityBinding((FrameLayout) rootView, goodsList,
          refreshLayout);
    }
    // If the list is found but the refresh layout is not, id is R.id.smart here and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
