/*
 * Binds the shop screen layout, whose FrameLayout root holds a search box, category and section
 * rows, five RecyclerViews, a refresh container and several text labels. Both inflate overloads
 * funnel into bind, which checks the nineteen required children in declaration order. Bind builds
 * the holder only when every one is present; otherwise it throws with the first absent id. All
 * references are final and public, so callers read views straight from the fields after
 * construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.view.ClearEditText;
import com.evbedor.widget.view.DrawableTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Nineteen child references plus the root; the private constructor means bind is the only way to
 * obtain an instance.
 */
public final class ShopFragmentBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as FrameLayout here, while the same btn_search id is a MaterialButton in the market info
   * binding. Each binding's field type has to match the element in its own layout, not the id.
   */
  @NonNull
  public final FrameLayout btnSearch;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llNew;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llYx;

  @NonNull
  public final RecyclerView recHot;

  @NonNull
  public final RecyclerView recNews;

  @NonNull
  public final RecyclerView recTypeIn;

  @NonNull
  public final RecyclerView recTypeTab;

  @NonNull
  public final RecyclerView recYx;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvJf;

  @NonNull
  public final TextView tvJfDetail;

  @NonNull
  public final TextView tvPriceYe;

  @NonNull
  public final DrawableTextView tvToBuy;

  @NonNull
  public final TextView tvYeDetail;

  @NonNull
  public final TextView tvYhj;

  private ShopFragmentBinding2(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnSearch, @NonNull ClearEditText etSearch,
      @NonNull LinearLayout llHot, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llNew, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llYx, @NonNull RecyclerView recHot,
      @NonNull RecyclerView recNews, @NonNull RecyclerView recTypeIn,
      @NonNull RecyclerView recTypeTab, @NonNull RecyclerView recYx,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvJf,
      @NonNull TextView tvJfDetail, @NonNull TextView tvPriceYe,
      @NonNull DrawableTextView tvToBuy, @NonNull TextView tvYeDetail,
      @NonNull TextView tvYhj) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.llHot = llHot;
    this.llMore = llMore;
    this.llNew = llNew;
    this.llSearch = llSearch;
    this.llYx = llYx;
    this.recHot = recHot;
    this.recNews = recNews;
    this.recTypeIn = recTypeIn;
    this.recTypeTab = recTypeTab;
    this.recYx = recYx;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvJf = tvJf;
    this.tvJfDetail = tvJfDetail;
    this.tvPriceYe = tvPriceYe;
    this.tvToBuy = tvToBuy;
    this.tvYeDetail = tvYeDetail;
    this.tvYhj = tvYhj;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params while attach stays false. The addView below
    // attaches the root when requested and throws NullPointerException if attachToParent is true
    // but parent is null.
    View root = inflater.inflate(R.layout.shop_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopFragmentBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // The labeled block lets every failed lookup jump to the single error path without nested ifs.
    // The final value of id is the one that failed.
    missingId: {
      id = R.id.btn_search;
      FrameLayout btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      // The element with this id must be a ClearEditText or a subclass; a plain EditText with the
      // same id would throw ClassCastException on this assignment.
      ClearEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_hot;
      LinearLayout llHot = rootView.findViewById(id);
      if (llHot == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_new;
      LinearLayout llNew = rootView.findViewById(id);
      if (llNew == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_yx;
      LinearLayout llYx = rootView.findViewById(id);
      if (llYx == null) {
        break missingId;
      }

      id = R.id.rec_hot;
      RecyclerView recHot = rootView.findViewById(id);
      if (recHot == null) {
        break missingId;
      }

      id = R.id.rec_news;
      RecyclerView recNews = rootView.findViewById(id);
      if (recNews == null) {
        break missingId;
      }

      id = R.id.rec_type_in;
      RecyclerView recTypeIn = rootView.findViewById(id);
      if (recTypeIn == null) {
        break missingId;
      }

      id = R.id.rec_type_tab;
      RecyclerView recTypeTab = rootView.findViewById(id);
      if (recTypeTab == null) {
        break missingId;
      }

      id = R.id.rec_yx;
      RecyclerView recYx = rootView.findViewById(id);
      if (recYx == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_jf;
      TextView tvJf = rootView.findViewById(id);
      if (tvJf == null) {
        break missingId;
      }

      id = R.id.tv_jf_detail;
      TextView tvJfDetail = rootView.findViewById(id);
      if (tvJfDetail == null) {
        break missingId;
      }

      id = R.id.tv_price_ye;
      TextView tvPriceYe = rootView.findViewById(id);
      if (tvPriceYe == null) {
        break missingId;
      }

      id = R.id.tv_to_buy;
      // Likewise must be a DrawableTextView; a plain TextView under tv_to_buy fails the implicit
      // cast.
      DrawableTextView tvToBuy = rootView.findViewById(id);
      if (tvToBuy == null) {
        break missingId;
      }

      id = R.id.tv_ye_detail;
      TextView tvYeDetail = rootView.findViewById(id);
      if (tvYeDetail == null) {
        break missingId;
      }

      id = R.id.tv_yhj;
      TextView tvYhj = rootView.findViewById(id);
      if (tvYhj == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups passed, so every argument is non-null. The
      // argument order must match the constructor's parameter order, since many neighbours share a
      // type and a swap would still compile.
      return new ShopFragmentBinding2((FrameLayout) rootView, btnSearch, etSearch, llHot, llMore,
          llNew, llSearch, llYx, recHot, recNews, recTypeIn, recTypeTab, recYx, smartRefreshLayout,
          tvJf, tvJfDetail, tvPriceYe, tvToBuy, tvYeDetail, tvYhj);
    }
    // Turns the failing int id into its readable package:id/name form for the message. This can
    // itself throw Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
