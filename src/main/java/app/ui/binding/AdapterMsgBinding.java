/*
 * Holds typed references to the views of the adapter_msg layout so callers need not look them up
 * again. Either inflate overload builds the layout and passes its root to bind. bind looks up five
 * child views by id, reuses the root as the container, and fails on the first one it cannot find.
 * The constructor only stores what bind found, so a binding stays tied to the single view tree it
 * was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class AdapterMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View unread;

  /**
   * This is the same object as the root view, not a child found by id; bind casts the root to
   * LinearLayout for it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  private AdapterMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull View unread, @NonNull LinearLayout container, @NonNull TextView msg,
      @NonNull TextView name, @NonNull TextView time) {
    this.rootView = rootView;
    this.icon = icon;
    this.unread = unread;
    this.container = container;
    this.msg = msg;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent. Passing parent still lets the inflater build layout params that match it.
    View root = inflater.inflate(R.layout.adapter_msg, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_unread;
      View unread = rootView.findViewById(id);
      if (unread == null) {
        break missingId;
      }

      // No lookup or missing check is done for the container, so it can never be reported missing.
      // A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_msg;
      TextView msg = (TextView) rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new AdapterMsgBinding((LinearLayout) rootView, icon, unread, container, msg, name,
          time);
    }
    // id still holds the last id tried. For example, if iv_icon is found but iv_unread is absent,
    // the message names iv_unread in its full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
