/*
 * Binds the logs_activity layout: a LinearLayout root with three LinearLayout rows, a
 * RecyclerView, a SmartRefreshLayout and two text views. Callers get the holder from inflate, or
 * from bind on a tree that is already inflated. bind requires all seven child ids to be present
 * and the root to be a LinearLayout, and otherwise throws before any holder exists. This binding
 * has no alias field for the root; it is reached only through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LogsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from R.id.smart. The library type is used as is, so a view of another class under that
   * id fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeText;

  private LogsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout timeLayout, @NonNull LinearLayout topLayout,
      @NonNull LinearLayout typeLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView timeText,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.timeLayout = timeLayout;
    this.topLayout = topLayout;
    this.typeLayout = typeLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.timeText = timeText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run as ll_time, ll_top, ll_type, recycler_view, smart, tv_time, tv_type, and the
      // first null among them decides which id is reported.
      id = R.id.ll_time;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout typeLayout = rootView.findViewById(id);
      if (typeLayout == null) {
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

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // The root cast is the only check on the root's type, and it runs only after all seven
      // lookups have succeeded.
      return new LogsActivityBinding((LinearLayout) rootView, timeLayout, topLayout, typeLayout,
          recyclerView, refreshLayout, timeText, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LogsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params derived from its XML attributes until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment is done by hand below and dereferences
    // parent, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.logs_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
