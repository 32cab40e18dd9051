/*
 * Holds direct references to the views of the adapter_camera3 layout, whose root is a FrameLayout.
 * inflate creates the view tree and hands it to bind. bind resolves five children by ID in a fixed
 * order and packs them, together with the root, into a holder with final fields. Any absent child
 * stops bind with a NullPointerException that names that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.app.widget.BoldTextView;

public final class AdapterCamera3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fmOffline;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final FrameLayout llContainer;

  /**
   * Same object as the root returned by getRoot, exposed under a second name.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final BoldTextView tvName;

  private AdapterCamera3Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout fmOffline,
      @NonNull ImageView ivCamera, @NonNull ImageView ivPlay, @NonNull FrameLayout llContainer,
      @NonNull FrameLayout rootFrame, @NonNull BoldTextView tvName) {
    this.rootView = rootView;
    this.fmOffline = fmOffline;
    this.ivCamera = ivCamera;
    this.ivPlay = ivPlay;
    this.llContainer = llContainer;
    this.rootFrame = rootFrame;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCamera3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCamera3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be derived from it. Attaching is left to
    // the addView below, which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.adapter_camera3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCamera3Binding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      id = R.id.fm_offline;
      FrameLayout fmOffline = rootView.findViewById(id);
      if (fmOffline == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll;
      FrameLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      // The root is cast here, before tv_name is looked up, so a root that is not a FrameLayout
      // fails with ClassCastException even when tv_name is also missing.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.tv_name;
      BoldTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterCamera3Binding((FrameLayout) rootView, fmOffline, ivCamera, ivPlay,
          llContainer, rootFrame, tvName);
    }
    // getResourceName renders the integer as its full package:type/entry name. If the container
    // lookup failed, for example, the message ends in id/ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
