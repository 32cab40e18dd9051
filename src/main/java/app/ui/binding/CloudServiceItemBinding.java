/*
 * Exposes the adapter_cloud_service item layout, rooted in a RelativeLayout, as a holder of typed
 * fields. inflate builds the tree and forwards it to bind. bind looks up the icon and five text
 * views by ID, reuses the root itself as itemLayout, and builds the holder only if every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class CloudServiceItemBinding implements ViewBinding {
  /**
   * The same object is returned by getRoot and stored in itemLayout.
   */
  private final @NonNull RelativeLayout rootView;

  public final @NonNull ImageView ivIc;

  public final @NonNull RelativeLayout itemLayout;

  public final @NonNull TextView tvDay1;

  public final @NonNull TextView tvExpTime;

  public final @NonNull TextView tvName;

  public final @NonNull TextView tvState;

  public final @NonNull TextView tvTime;

  private CloudServiceItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIc,
      @NonNull RelativeLayout itemLayout, @NonNull TextView tvDay1,
      @NonNull TextView tvExpTime, @NonNull TextView tvName, @NonNull TextView tvState,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivIc = ivIc;
    this.itemLayout = itemLayout;
    this.tvDay1 = tvDay1;
    this.tvExpTime = tvExpTime;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  public static @NonNull CloudServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull CloudServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here; attaching happens in the check below,
    // before bind.
    View root = inflater.inflate(R.layout.adapter_cloud_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull CloudServiceItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.iv_ic;
      ImageView ivIc = rootView.findViewById(id);
      if (ivIc == null) {
        break missingId;
      }

      // No lookup here: itemLayout is the root cast to RelativeLayout, so it can never cause the
      // missing-view error. A root of another type throws ClassCastException at this point, before
      // tv_day1 is checked.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.tv_day1;
      TextView tvDay1 = rootView.findViewById(id);
      if (tvDay1 == null) {
        break missingId;
      }

      id = R.id.tv_exp_time;
      TextView tvExpTime = rootView.findViewById(id);
      if (tvExpTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new CloudServiceItemBinding((RelativeLayout) rootView, ivIc, itemLayout, tvDay1,
          tvExpTime, tvName, tvState, tvTime);
    }
    // getResourceName turns the last tried id into a "package:type/entry" string, so a missing
    // tv_state gives "<package>:id/tv_state". Reaching this line means every lookup before that
    // one succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
