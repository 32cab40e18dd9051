/*
 * Gives typed access to the list, refresh container and add-user text view of the
 * shard_user_fragment layout, whose root is a FrameLayout. Both inflate overloads end in bind,
 * which also accepts a root inflated elsewhere. bind returns a binding only after all three views
 * are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ShardUserFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as WrapRecyclerView, while the same recycler_view ID is bound as a plain RecyclerView in
   * the cotton init setting binding. The view in this layout must be a WrapRecyclerView for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvAddUser;

  private ShardUserFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull WrapRecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvAddUser) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvAddUser = tvAddUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShardUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShardUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the inflater sees parent only for layout parameters. A true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.shard_user_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShardUserFragmentBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.recycler_view;
      WrapRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_add_user;
      TextView tvAddUser = rootView.findViewById(id);
      if (tvAddUser == null) {
        break missingId;
      }

      return new ShardUserFragmentBinding((FrameLayout) rootView, recyclerView, smartRefresh,
          tvAddUser);
    }
    // id names the missing view here. With recycler_view and smart present but tv_add_user absent,
    // the message names tv_add_user.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
