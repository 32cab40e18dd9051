/*
 * Gives typed access to a RecyclerView and a SmartRefreshLayout under the LinearLayout root of
 * R.layout.owner_input_activity. inflate creates the tree and forwards it to bind. bind looks up
 * rec_goods and then smart, and either returns a binding holding both or throws, naming the first
 * missing id.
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

public final class OwnerInputActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private OwnerInputActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView goodsList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.goodsList = goodsList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnerInputActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnerInputActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only shapes layout parameters; the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.owner_input_activity, parent, false);
    // A null parent is only allowed while this flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnerInputActivityBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its ID.
    int id;
    // id is updated before each lookup, so after a break it still holds the view that was not
    // found.
    missingId: {
      id = R.id.rec_goods;
      RecyclerView goodsList = rootView.findViewById(id);
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast only once both children exist; a root of another type fails here with
      // ClassCastException.
      return new OwnerInputActivityBinding((LinearLayout) rootView, goodsList, refreshLayout);
    }
    // The int id is turned into its resource name for the message, for example the name for
    // R.id.smart when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
