/*
 * Holds typed references to the adapter_planting_record views: an icon, the root layout, three
 * text views and a plain View under view_unread. inflate creates the layout, and bind collects the
 * children in a fixed order. The instance is built through the private constructor only when every
 * child is found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbedor.app.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PlantingRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final View unreadDot;

  private PlantingRecordItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout layout, @NonNull TextView msg, @NonNull TextView name,
      @NonNull TextView time, @NonNull View unreadDot) {
    this.rootView = rootView;
    this.icon = icon;
    this.layout = layout;
    this.msg = msg;
    this.name = name;
    this.time = time;
    this.unreadDot = unreadDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantingRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantingRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below when requested, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.adapter_planting_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantingRecordItemBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report its id.
    int id;
    missingId: {
      // The field icon is bound from iv_selector. bind matches only on the id, so the layout must
      // keep that id for this binding to succeed.
      id = R.id.iv_selector;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // layout is the root itself rather than a lookup, so id keeps the iv_selector value. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.view_unread;
      // unreadDot is typed as a plain View, so any view class under view_unread is accepted.
      View unreadDot = rootView.findViewById(id);
      if (unreadDot == null) {
        break missingId;
      }

      return new PlantingRecordItemBinding((LinearLayout) rootView, icon, layout, msg, name, time,
          unreadDot);
    }
    // For example, if view_unread is the only missing id, every earlier check passes and the
    // message names view_unread.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
