/*
 * Binds the shop fragment layout, resolving nineteen child views under a FrameLayout root. These
 * include search controls, a collapsing toolbar, several LinearLayout sections, four
 * RecyclerViews, a TabLayout, a ViewPager and a row of text views. inflate builds the tree and
 * hands it to bind. bind walks the ids in one fixed order and fills a local for each one. Only
 * when all nineteen are found does it call the constructor, so a binding never exists with a field
 * unset. The first absent id ends the walk with a NullPointerException naming it.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evbedor.app.R;
import com.evbedor.app.widget.XCollapsingToolbarLayout;
import com.evbedor.widget.view.ClearEditText;
import com.evbedor.widget.view.DrawableTextView;

public final class ShopFragmentBinding implements ViewBinding {
  /**
   * The fragment's outer FrameLayout, cast from the bound view rather than found by id. getRoot
   * returns it.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * A separate FrameLayout found by R.id.btn_search, distinct from root even though both share a
   * type.
   */
  @NonNull
  public final FrameLayout btnSearch;

  @NonNull
  public final XCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ClearEditText searchEdit;

  @NonNull
  public final LinearLayout hotLayout;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout yxLayout;

  @NonNull
  public final RecyclerView hotList;

  @NonNull
  public final RecyclerView typeInList;

  @NonNull
  public final RecyclerView typeTabList;

  @NonNull
  public final RecyclerView yxList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView jfText;

  @NonNull
  public final TextView jfDetailText;

  @NonNull
  public final TextView priceYeText;

  @NonNull
  public final DrawableTextView toBuyText;

  @NonNull
  public final TextView yeDetailText;

  @NonNull
  public final TextView yhjText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The arguments are positional and several share a type, such as the four LinearLayouts and four
   * RecyclerViews. Swapping two same-typed arguments here or at the call in bind would still
   * compile but bind the wrong views.
   */
  private ShopFragmentBinding(@NonNull FrameLayout root, @NonNull FrameLayout btnSearch,
      @NonNull XCollapsingToolbarLayout collapsingToolbar, @NonNull ClearEditText searchEdit,
      @NonNull LinearLayout hotLayout, @NonNull LinearLayout moreLayout,
      @NonNull LinearLayout searchLayout, @NonNull LinearLayout yxLayout,
      @NonNull RecyclerView hotList, @NonNull RecyclerView typeInList,
      @NonNull RecyclerView typeTabList, @NonNull RecyclerView yxList,
      @NonNull TabLayout tabLayout, @NonNull TextView jfText, @NonNull TextView jfDetailText,
      @NonNull TextView priceYeText, @NonNull DrawableTextView toBuyText,
      @NonNull TextView yeDetailText, @NonNull TextView yhjText, @NonNull ViewPager viewPager) {
    this.root = root;
    this.btnSearch = btnSearch;
    this.collapsingToolbar = collapsingToolbar;
    this.searchEdit = searchEdit;
    this.hotLayout = hotLayout;
    this.moreLayout = moreLayout;
    this.searchLayout = searchLayout;
    this.yxLayout = yxLayout;
    this.hotList = hotList;
    this.typeInList = typeInList;
    this.typeTabList = typeTabList;
    this.yxList = yxList;
    this.tabLayout = tabLayout;
    this.jfText = jfText;
    this.jfDetailText = jfDetailText;
    this.priceYeText = priceYeText;
    this.toBuyText = toBuyText;
    this.yeDetailText = yeDetailText;
    this.yhjText = yhjText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params at inflation time. A true attachToParent then adds the
    // root through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.shop_fragment_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Each step sets id before the lookup, so that after a break id names exactly the view that
      // was missing.
      id = R.id.btn_search;
      FrameLayout btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.ctl_home_bar;
      // The toolbar must be an XCollapsingToolbarLayout or a subclass; another class under
      // ctl_home_bar throws ClassCastException on assignment rather than the missing-view error.
      XCollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearEditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.ll_hot;
      LinearLayout hotLayout = rootView.findViewById(id);
      if (hotLayout == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.ll_yx;
      LinearLayout yxLayout = rootView.findViewById(id);
      if (yxLayout == null) {
        break missingId;
      }

      id = R.id.rec_hot;
      RecyclerView hotList = rootView.findViewById(id);
      if (hotList == null) {
        break missingId;
      }

      id = R.id.rec_type_in;
      RecyclerView typeInList = rootView.findViewById(id);
      if (typeInList == null) {
        break missingId;
      }

      id = R.id.rec_type_tab;
      RecyclerView typeTabList = rootView.findViewById(id);
      if (typeTabList == null) {
        break missingId;
      }

      id = R.id.rec_yx;
      RecyclerView yxList = rootView.findViewById(id);
      if (yxList == null) {
        break missingId;
      }

      id = R.id.tab;
      // TabLayout here is the Material Components class, and ViewPager further down is the
      // AndroidX class. A layout using a different tab or pager class under these ids fails on the
      // cast.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_jf;
      TextView jfText = rootView.findViewById(id);
      if (jfText == null) {
        break missingId;
      }

      id = R.id.tv_jf_detail;
      TextView jfDetailText = rootView.findViewById(id);
      if (jfDetailText == null) {
        break missingId;
      }

      id = R.id.tv_price_ye;
      TextView priceYeText = rootView.findViewById(id);
      if (priceYeText == null) {
        break missingId;
      }

      id = R.id.tv_to_buy;
      // Unlike the other text fields, this one is typed DrawableTextView, so tv_to_buy must be
      // that class or a subclass of it.
      DrawableTextView toBuyText = rootView.findViewById(id);
      if (toBuyText == null) {
        break missingId;
      }

      id = R.id.tv_ye_detail;
      TextView yeDetailText = rootView.findViewById(id);
      if (yeDetailText == null) {
        break missingId;
      }

      id = R.id.tv_yhj;
      TextView yhjText = rootView.findViewById(id);
      if (yhjText == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups succeed. A non-FrameLayout root therefore
      // surfaces as ClassCastException here, never as a missing-view error.
      return new ShopFragmentBinding((FrameLayout) rootView, btnSearch, collapsingToolbar,
          searchEdit, hotLayout, moreLayout, searchLayout, yxLayout, hotList, typeInList,
          typeTabList, yxList, tabLayout, jfText, jfDetailText, priceYeText, toBuyText,
          yeDetailText, yhjText, viewPager);
    }
    // For example, if the first four ids are found and ll_more is not, id equals R.id.ll_more. The
    // message ends with id/ll_more, and the fourteen later ids, ll_search through viewpager, are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
