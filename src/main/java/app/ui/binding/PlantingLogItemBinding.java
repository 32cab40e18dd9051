/*
 * Binds the adapter_planting_logs layout, a LinearLayout with three TextViews and a plain View.
 * The single-argument inflate forwards to inflateWithParent, which inflates, optionally attaches
 * and calls bind. bind casts the root, then resolves tv_msg, tv_name, tv_time and view_now,
 * throwing a NullPointerException for the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class PlantingLogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * viewNow is typed as View, so any widget class under view_now is accepted.
   */
  @NonNull
  public final View viewNow;

  private PlantingLogItemBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvMsg,
      @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull View viewNow) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewNow = viewNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlantingLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Unlike the other bindings in this package, the three-argument form here is named
    // inflateWithParent, so callers must use that name to pass a parent.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static PlantingLogItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_planting_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantingLogItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing child could be reported; rootLayout and root end up as
      // the same object.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_now;
      View viewNow = rootView.findViewById(id);
      if (viewNow == null) {
        break missingId;
      }

      return new PlantingLogItemBinding((LinearLayout) rootView, rootLayout, tvMsg, tvName, tvTime,
          viewNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
