/*
 * Holds typed references to the album_item views so callers can reach the icon, check box, name
 * and remark without their own lookups. Either inflate overload creates the layout and passes its
 * root to bind, and bind builds the instance through the private constructor. bind can also wrap a
 * view that was inflated elsewhere. The fields are final and set once, so an instance stays tied
 * to one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.evbedor.app.R;
import com.evbedor.widget.view.ScaleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class AlbumItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleImageView albumIcon;

  @NonNull
  public final AppCompatCheckBox albumCheck;

  @NonNull
  public final AppCompatTextView albumName;

  @NonNull
  public final AppCompatTextView albumRemark;

  private AlbumItemBinding(@NonNull LinearLayout rootView, @NonNull ScaleImageView albumIcon,
      @NonNull AppCompatCheckBox albumCheck, @NonNull AppCompatTextView albumName,
      @NonNull AppCompatTextView albumRemark) {
    this.rootView = rootView;
    this.albumIcon = albumIcon;
    this.albumCheck = albumCheck;
    this.albumName = albumName;
    this.albumRemark = albumRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the layout root and not the parent.
    // The parent only supplies layout params, and attaching is done below. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumItemBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report its id.
    int id;
    // For example, if only tv_album_name is absent, id still holds R.id.tv_album_name at the
    // break. The exception then names that view, not the icon or check box found before it.
    missingId: {
      id = R.id.iv_album_icon;
      ScaleImageView albumIcon = rootView.findViewById(id);
      if (albumIcon == null) {
        break missingId;
      }

      id = R.id.rb_album_check;
      AppCompatCheckBox albumCheck = rootView.findViewById(id);
      if (albumCheck == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      AppCompatTextView albumName = rootView.findViewById(id);
      if (albumName == null) {
        break missingId;
      }

      id = R.id.tv_album_remark;
      AppCompatTextView albumRemark = rootView.findViewById(id);
      if (albumRemark == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AlbumItemBinding((LinearLayout) rootView, albumIcon, albumCheck, albumName,
          albumRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
