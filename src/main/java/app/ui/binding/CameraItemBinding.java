/*
 * Binds the adapter_camera layout, a FrameLayout root holding five child views found by id.
 * inflate builds the view tree and hands it to bind. bind looks up each child id in a fixed order
 * and stops at the first one that is absent, throwing a NullPointerException that names it, so a
 * binding that is returned has every field set.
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

public final class CameraItemBinding implements ViewBinding {

  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout fmOffline;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivPlay;

  /**
   * rootFrame is not looked up by id: bind casts the root view to it, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BoldTextView tvName;

  private CameraItemBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout fmOffline, @NonNull ImageView ivCamera,
      @NonNull ImageView ivPlay, @NonNull FrameLayout container,
      @NonNull FrameLayout rootFrame, @NonNull BoldTextView tvName) {
    this.root = root;
    this.fmOffline = fmOffline;
    this.ivCamera = ivCamera;
    this.ivPlay = ivPlay;
    this.container = container;
    this.rootFrame = rootFrame;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CameraItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params; attaching
    // happens below, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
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

      // The view with id ll is stored as container, a FrameLayout; a view of another class under
      // that id fails this assignment with ClassCastException before the null check runs.
      id = R.id.ll;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.tv_name;
      BoldTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new CameraItemBinding((FrameLayout) rootView, fmOffline, ivCamera, ivPlay, container,
          rootFrame, tvName);
    }
    // getResourceName gives the full package:type/entry name, so a missing tv_name is reported
    // with a name ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
