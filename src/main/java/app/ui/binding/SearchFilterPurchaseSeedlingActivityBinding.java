/*
 * Wraps an inflated screen layout whose root is a FrameLayout. It exposes a search box, a back
 * image, a FrameLayout used as a search control, a RecyclerView, a SmartRefreshLayout from the
 * scwang library and five TextViews as typed fields. Both inflate overloads end in bind, which
 * resolves the ten children by ID in order. bind either returns a complete instance or throws with
 * the resource name of the first child it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SearchFilterPurchaseSeedlingActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast to FrameLayout only in the final constructor call inside bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as FrameLayout rather than a button class, so the view under btn_search must be a
   * FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recHot;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so only bind creates instances, once all ten lookups are non-null.
   */
  private SearchFilterPurchaseSeedlingActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnSearch, @NonNull EditText etSearch, @NonNull ImageView ivBack,
      @NonNull RecyclerView recHot, @NonNull SmartRefreshLayout smart,
      @NonNull TextView tvArea, @NonNull TextView tvHot, @NonNull TextView tvPrice,
      @NonNull TextView tvSell, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.recHot = recHot;
    this.smart = smart;
    this.tvArea = tvArea;
    this.tvHot = tvHot;
    this.tvPrice = tvPrice;
    this.tvSell = tvSell;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterPurchaseSeedlingActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterPurchaseSeedlingActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching goes through addView. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.search_filter_purchase_seedling_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterPurchaseSeedlingActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id holding the ID just searched. The return inside the block
    // is reached only after all ten lookups succeed.
    missingId: {
      id = R.id.btn_search;
      FrameLayout btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rec_hot;
      RecyclerView recHot = rootView.findViewById(id);
      if (recHot == null) {
        break missingId;
      }

      // The view under this ID must be a SmartRefreshLayout. A view of another class makes the
      // generic findViewById assignment throw ClassCastException rather than reach the null check.
      id = R.id.smart;
      SmartRefreshLayout smart = rootView.findViewById(id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      TextView tvSell = rootView.findViewById(id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast after every lookup, so a non-FrameLayout root fails here with
      // ClassCastException.
      return new SearchFilterPurchaseSeedlingActivityBinding((FrameLayout) rootView, btnSearch,
          etSearch, ivBack, recHot, smart, tvArea, tvHot, tvPrice, tvSell, tvType);
    }
    // Converts the remembered ID to its package:id/name form. For example, a missing tv_price
    // yields a message ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
