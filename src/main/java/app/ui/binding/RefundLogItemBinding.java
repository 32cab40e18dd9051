/*
 * Binds the adapter_refund_logs list item: a LinearLayout root with two text views and a plain
 * view. inflate passes the new root to bind. bind exposes the root as both rootView and
 * rootLayout, finds the three children in order, and throws a NullPointerException naming the
 * first missing one.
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

public final class RefundLogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewNow;

  private RefundLogItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull View viewNow) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewNow = viewNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.adapter_refund_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundLogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rootLayout is the root itself, cast before any lookup, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_now;
      // No cast is applied, so view_now may be any View subclass; only its absence makes bind
      // fail.
      View viewNow = rootView.findViewById(id);
      if (viewNow == null) {
        break missingId;
      }

      // rootView and rootLayout are the same object, and this second cast of rootView cannot fail
      // once the first has passed.
      return new RefundLogItemBinding((LinearLayout) rootView, rootLayout, tvName, tvTime, viewNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
