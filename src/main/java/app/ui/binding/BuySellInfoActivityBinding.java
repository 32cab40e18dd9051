/*
 * Binds the buy_sell_info_activity layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up seven child views by id, then either wraps them with the root in
 * a new instance or throws, naming the first id it could not find. Callers reach the tree through
 * getRoot and the public fields, which never change after construction. The layout's root must be
 * a FrameLayout, because bind casts it to one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.app.R;

public final class BuySellInfoActivityBinding implements ViewBinding {

  /**
   * Top of the inflated tree and the value getRoot returns; every public field below was found by
   * searching from it in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnSearch;

  @NonNull
  public final EditText etPut;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final ViewPager viewPager;

  private BuySellInfoActivityBinding(
      @NonNull FrameLayout rootView,
      @NonNull FrameLayout btnSearch,
      @NonNull EditText etPut,
      @NonNull LinearLayout llLocation,
      @NonNull RecyclerView rvTab,
      @NonNull TextView tvLocation,
      @NonNull TextView tvSell,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etPut = etPut;
    this.llLocation = llLocation;
    this.rvTab = rvTab;
    this.tvLocation = tvLocation;
    this.tvSell = tvSell;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static BuySellInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuySellInfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater only uses parent to build layout params
    // and the view is added by hand below. parent must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.buy_sell_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuySellInfoActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a break leaves the block, it still names the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.btn_search;
      FrameLayout btnSearch = (FrameLayout) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_put;
      EditText etPut = (EditText) rootView.findViewById(id);
      if (etPut == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = (LinearLayout) rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = (RecyclerView) rootView.findViewById(id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = (TextView) rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      TextView tvSell = (TextView) rootView.findViewById(id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new BuySellInfoActivityBinding((FrameLayout) rootView, btnSearch, etPut, llLocation,
          rvTab, tvLocation, tvSell, viewPager);
    }
    // getResourceName returns the full package:type/entry name, so a missing et_put yields a
    // message ending in id/et_put.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
