/*
 * Binds the home_activity layout: a LinearLayout root holding a RecyclerView for navigation and a
 * NoScrollViewPager. inflate creates the tree and delegates to bind. bind resolves both children
 * by ID and throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.layout.NoScrollViewPager;

public final class HomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names do not follow the IDs: this field is bound from rv_home_navigation and viewPager
   * from vp_home_pager. Renaming an ID in the layout means changing the matching lookup in bind.
   */
  @NonNull
  public final RecyclerView navigationList;

  @NonNull
  public final NoScrollViewPager viewPager;

  private HomeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView navigationList,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.navigationList = navigationList;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_home_navigation;
      RecyclerView navigationList = (RecyclerView) rootView.findViewById(id);
      if (navigationList == null) {
        break missingId;
      }

      id = R.id.vp_home_pager;
      NoScrollViewPager viewPager = (NoScrollViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new HomeBinding((LinearLayout) rootView, navigationList, viewPager);
    }
    // If rv_home_navigation is absent, the pager lookup never runs, so only the first missing ID
    // is reported even when both are gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
