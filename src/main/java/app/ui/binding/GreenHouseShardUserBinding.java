/*
 * Holds typed references to the list, its SmartRefreshLayout wrapper and the add-user text view of
 * activity_green_house_shard_2_user. Callers inflate the layout through inflate, or wrap an
 * existing one through bind, and then reach the children through the public final fields. getRoot
 * returns the LinearLayout to use as content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class GreenHouseShardUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView addUser;

  private GreenHouseShardUserBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView addUser) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.addUser = addUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreenHouseShardUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreenHouseShardUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so the binding wraps the layout root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_green_house_shard_2_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreenHouseShardUserBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report its id.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so each child may sit at any depth
      // below the root. If an id appears more than once, whichever view the search reaches first
      // is bound.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_add_user;
      TextView addUser = rootView.findViewById(id);
      if (addUser == null) {
        break missingId;
      }

      return new GreenHouseShardUserBinding((LinearLayout) rootView, recyclerView, smartRefresh,
          addUser);
    }
    // This line is reached only through a break, so id always holds the id that was not found.
    // getResourceName turns that int back into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
