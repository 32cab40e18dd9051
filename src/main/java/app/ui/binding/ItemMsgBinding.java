/*
 * Binds the item_msg layout under a FrameLayout root: an ImageView, three LinearLayouts, a
 * RecyclerView and two TextViews. inflate builds the tree from the layout resource and forwards
 * the root to bind. bind looks up each child by id in field order and wraps them in a binding with
 * final fields. contentRoot is the root itself rather than a looked-up child, so getRoot() and
 * contentRoot return the same FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class ItemMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rgLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final FrameLayout contentRoot;

  /**
   * Only the reference is held. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  private ItemMsgBinding(@NonNull FrameLayout rootView, @NonNull ImageView leftIcon,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rgLayout,
      @NonNull LinearLayout rightLayout, @NonNull FrameLayout contentRoot,
      @NonNull RecyclerView recyclerView, @NonNull TextView leftText,
      @NonNull TextView rightText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.leftLayout = leftLayout;
    this.rgLayout = rgLayout;
    this.rightLayout = rightLayout;
    this.contentRoot = contentRoot;
    this.recyclerView = recyclerView;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument gives the root its layout params without attaching it. A true
    // attachToParent then adds it explicitly, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_left;
      ImageView leftIcon = (ImageView) rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout leftLayout = (LinearLayout) rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.ll_rg;
      LinearLayout rgLayout = (LinearLayout) rootView.findViewById(id);
      if (rgLayout == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout rightLayout = (LinearLayout) rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      // No findViewById call and no id update here. contentRoot cannot be null, because rootView
      // has already been dereferenced by the lookups above.
      FrameLayout contentRoot = (FrameLayout) rootView;

      id = R.id.rec_in;
      // findViewById searches the whole tree under rootView. So rec_in is found at any nesting
      // depth, and the cast requires a RecyclerView or subclass there.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView leftText = (TextView) rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView rightText = (TextView) rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      return new ItemMsgBinding((FrameLayout) rootView, leftIcon, leftLayout, rgLayout, rightLayout,
          contentRoot, recyclerView, leftText, rightText);
    }
    // If ll_rg is absent, id is R.id.ll_rg at the break, and ll_right, rec_in, tv_left and
    // tv_right are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
