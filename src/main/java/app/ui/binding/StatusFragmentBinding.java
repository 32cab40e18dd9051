/*
 * Binds the status_fragment layout: a FrameLayout root holding a SmartRefreshLayout and a
 * WrapRecyclerView. inflate builds the tree and calls bind. bind finds both views by id and
 * returns them with the root, or throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class StatusFragmentBinding implements ViewBinding {

  /**
   * Root of the tree and the value getRoot returns; both public fields were found by searching
   * from it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout rlStatusRefresh;

  @NonNull
  public final WrapRecyclerView rvStatusList;

  private StatusFragmentBinding(
      @NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout rlStatusRefresh,
      @NonNull WrapRecyclerView rvStatusList) {
    this.rootView = rootView;
    this.rlStatusRefresh = rlStatusRefresh;
    this.rvStatusList = rvStatusList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static StatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.status_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.rl_status_refresh;
      // The cast requires a SmartRefreshLayout under this id; any other class throws
      // ClassCastException.
      SmartRefreshLayout rlStatusRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (rlStatusRefresh == null) {
        break missingId;
      }

      id = R.id.rv_status_list;
      WrapRecyclerView rvStatusList = (WrapRecyclerView) rootView.findViewById(id);
      if (rvStatusList == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a FrameLayout or this cast throws.
      return new StatusFragmentBinding((FrameLayout) rootView, rlStatusRefresh, rvStatusList);
    }
    // If rl_status_refresh is missing, only it is reported, because rv_status_list is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
