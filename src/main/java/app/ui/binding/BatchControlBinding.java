/*
 * Gives typed access to the bottom bar, the two RecyclerViews and the SmartRefreshLayout of the
 * activity_batch_control layout. Both inflate overloads build the tree and pass its root to bind.
 * bind resolves each child once, then either returns a binding or throws naming the first ID it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BatchControlBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final SmartRefreshLayout refresh;

  private BatchControlBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull RecyclerView recycler,
      @NonNull RecyclerView typeList, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.recycler = recycler;
    this.typeList = typeList;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchControlBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID whose view came back
    // null.
    int id;
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout bottomLayout = rootView.findViewById(R.id.ll_bottom);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.rec;
      RecyclerView recycler = rootView.findViewById(R.id.rec);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rec_type;
      RecyclerView typeList = rootView.findViewById(R.id.rec_type);
      if (typeList == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout refresh = rootView.findViewById(R.id.smart);
      if (refresh == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new BatchControlBinding((FrameLayout) rootView, bottomLayout, recycler, typeList,
          refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BatchControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind expects,
    // while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_batch_control, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
