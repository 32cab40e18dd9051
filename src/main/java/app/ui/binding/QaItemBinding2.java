/*
 * Exposes the adapter_qa item layout, rooted in a LinearLayout, as a holder with an avatar image,
 * two text views and the item container. inflate builds the tree and calls bind. bind looks up the
 * three children by ID, reuses the root as itemLayout, and builds the holder, or throws a
 * NullPointerException naming the first ID not found.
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

public final class QaItemBinding2 implements ViewBinding {
  private final @NonNull LinearLayout rootView;

  public final @NonNull ImageView ivAvatar;

  /**
   * The same object that getRoot returns; bind assigns it without a lookup.
   */
  public final @NonNull LinearLayout itemLayout;

  public final @NonNull TextView tvMsg;

  public final @NonNull TextView tvName;

  private QaItemBinding2(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout itemLayout, @NonNull TextView tvMsg, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.itemLayout = itemLayout;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull QaItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull QaItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams; attaching happens below, before bind.
    View root = inflater.inflate(R.layout.adapter_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull QaItemBinding2 bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The cast happens between lookups, so a root that is not a LinearLayout throws
      // ClassCastException after iv_avatar is found but before tv_msg is checked.
      LinearLayout itemLayout = (LinearLayout) rootView;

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

      return new QaItemBinding2((LinearLayout) rootView, ivAvatar, itemLayout, tvMsg, tvName);
    }
    // With iv_avatar present and tv_msg absent, id still holds R.id.tv_msg, so the message ends in
    // ":id/tv_msg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
