/*
 * Binds the list and its SmartRefreshLayout wrapper from the device_shard_choose_user_activity
 * layout, whose root is a LinearLayout. inflate creates the tree and delegates to bind, which
 * checks the two required children in order and returns them together with the root.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DeviceShardChooseUserBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private DeviceShardChooseUserBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull
      SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceShardChooseUserBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failures: any null lookup breaks out to the throw
    // below and skips construction.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // Checked only after recycler_view was found, so when both are missing the error names
      // recycler_view, not smart.
      id = R.id.smart;
      SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smart);
      if (smartRefresh == null) {
        break missingId;
      }

      return new DeviceShardChooseUserBinding((LinearLayout) rootView, recyclerView, smartRefresh);
    }
    // For example, if only smart is absent, id equals R.id.smart here and the message ends with
    // its resource name, id/smart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DeviceShardChooseUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceShardChooseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_shard_choose_user_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
