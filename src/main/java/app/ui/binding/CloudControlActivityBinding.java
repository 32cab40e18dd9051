/*
 * Holds typed references to a screen's SubmitButton, RecyclerView and SmartRefreshLayout, found
 * under one inflated LinearLayout root. inflate creates the tree from
 * R.layout.cloud_control_activity and passes it to bind. bind checks btn_buy, recycler_view and
 * smart in that order and throws on the first one that is missing. A returned binding therefore
 * always holds all three views.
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
import com.evbedor.widget.view.SubmitButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CloudControlActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SubmitButton button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private CloudControlActivityBinding(@NonNull LinearLayout root, @NonNull SubmitButton button,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.root = root;
    this.button = button;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CloudControlActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudControlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is left to the addView below, so the
    // view is never added twice.
    View root = inflater.inflate(R.layout.cloud_control_activity, parent, false);
    // A null parent is only allowed while this flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudControlActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // Each break jumps past the return to the error code, and id still names the lookup that
    // failed.
    missingId: {
      id = R.id.btn_buy;
      SubmitButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a root of the wrong type.
      return new CloudControlActivityBinding((LinearLayout) rootView, button, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
