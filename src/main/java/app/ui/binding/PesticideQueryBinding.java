/*
 * Binds the pesticide query screen under a LinearLayout root: a search input and search button, a
 * tab strip, a refresh layout, a list and a nested scroll area. Either inflate overload builds the
 * tree and delegates to bind. bind resolves the six children in field order and throws on the
 * first missing one, using its resource name. The fields are final and public, so callers read the
 * views directly rather than through getters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PesticideQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout rather than a button class, so only View-level APIs such as click
   * listeners apply to it.
   */
  @NonNull
  public final FrameLayout btnSearch;

  @NonNull
  public final EditText etPut;

  @NonNull
  public final NestedScrollView nslDesc;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TabLayout tab;

  private PesticideQueryBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnSearch,
      @NonNull EditText etPut, @NonNull NestedScrollView nslDesc, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smart, @NonNull TabLayout tab) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etPut = etPut;
    this.nslDesc = nslDesc;
    this.recyclerView = recyclerView;
    this.smart = smart;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PesticideQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root's own layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PesticideQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pesticide_query_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PesticideQueryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its ID in id first, and the labeled block exits with that value when
      // the view is null.
      id = R.id.btn_search;
      FrameLayout btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_put;
      EditText etPut = rootView.findViewById(id);
      if (etPut == null) {
        break missingId;
      }

      id = R.id.nsl_desc;
      NestedScrollView nslDesc = rootView.findViewById(id);
      if (nslDesc == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // findViewById only requires these to be View subclasses. If a different class sits at these
      // IDs, the assignment throws ClassCastException.
      id = R.id.smart;
      SmartRefreshLayout smart = rootView.findViewById(id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the root is cast to LinearLayout
      // to match getRoot's declared return type.
      return new PesticideQueryBinding((LinearLayout) rootView, btnSearch, etPut, nslDesc,
          recyclerView, smart, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
