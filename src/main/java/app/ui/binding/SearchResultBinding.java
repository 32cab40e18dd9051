/*
 * Binds the search result screen layout, exposing its search input, empty image, refresh layout
 * and search text as typed fields under a FrameLayout root. inflate builds the view tree from the
 * layout and delegates to bind. bind resolves the four children in order and either returns a
 * binding with every field set or throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.view.ClearEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SearchResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ClearEditText searchEdit;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchText;

  private SearchResultBinding(@NonNull FrameLayout root, @NonNull ClearEditText searchEdit,
      @NonNull ImageView emptyImage, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView searchText) {
    this.root = root;
    this.searchEdit = searchEdit;
    this.emptyImage = emptyImage;
    this.refreshLayout = refreshLayout;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies the root's layout params only. Attaching is done separately
    // below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // findViewById's result is assigned to the declared type. A view with this id but of another
      // class throws ClassCastException, not the missing-view error.
      id = R.id.et_search;
      ClearEditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      // The refresh layout comes from the smart-refresh library's SmartRefreshLayout class, so the
      // view under R.id.smart must be that class or a subclass.
      id = R.id.smart;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a FrameLayout
      // therefore fails here even when every child exists.
      return new SearchResultBinding((FrameLayout) rootView, searchEdit, emptyImage, refreshLayout,
          searchText);
    }
    // Suppose et_search and iv_empty are found but smart is not. Then id equals R.id.smart, the
    // message names it, and tv_search is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
