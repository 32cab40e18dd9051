/*
 * Wraps the sell_seedling_activity layout, a FrameLayout root holding a MaterialButton, a
 * RecyclerView and a SmartRefreshLayout, exposed as publishButton, goodsList and refreshLayout.
 * Both inflate overloads inflate the layout and hand its root to bind. bind finds each child by id
 * in turn and builds the holder only when all three exist. Otherwise it throws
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

import com.google.android.material.button.MaterialButton;
import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SellSeedlingActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton publishButton;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private; bind is the only caller, so every field is set from a successful lookup.
   */
  private SellSeedlingActivityBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton publishButton, @NonNull RecyclerView goodsList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.publishButton = publishButton;
    this.goodsList = goodsList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellSeedlingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellSeedlingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the layout's own root, not parent, which bind needs; parent contributes only
    // layout params until the manual addView below.
    View root = inflater.inflate(R.layout.sell_seedling_activity, parent, false);
    // When true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellSeedlingActivityBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // btn_publish is checked before rec_goods and smart, so if both btn_publish and smart are
    // absent the message names btn_publish.
    missingId: {
      id = R.id.btn_publish;
      MaterialButton publishButton = (MaterialButton) rootView.findViewById(id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.rec_goods;
      RecyclerView goodsList = (RecyclerView) rootView.findViewById(id);
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the three lookups, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new SellSeedlingActivityBinding((FrameLayout) rootView, publishButton, goodsList,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
