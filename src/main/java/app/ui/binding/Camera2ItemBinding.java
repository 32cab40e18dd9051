/*
 * Holds typed references to the views of the adapter_camera2 layout: a FrameLayout root with an
 * offline overlay, camera and play images, an inner container and a name label. A caller either
 * inflates the layout through inflate, which hands the new view to bind, or passes an existing
 * view to bind directly. bind looks up each child by id and builds the binding only when every
 * child is found, so each public field is non-null once an instance exists.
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

public final class Camera2ItemBinding implements ViewBinding {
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
   * Same object as rootView, because bind passes the root into both constructor slots.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final BoldTextView tvName;

  private Camera2ItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fmOffline,
      @NonNull ImageView ivCamera, @NonNull ImageView ivPlay,
      @NonNull FrameLayout llContainer, @NonNull FrameLayout frame,
      @NonNull BoldTextView tvName) {
    this.rootView = rootView;
    this.fmOffline = fmOffline;
    this.ivCamera = ivCamera;
    this.ivPlay = ivPlay;
    this.llContainer = llContainer;
    this.frame = frame;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Camera2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Camera2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params for the root without
    // adding the root to it, so the root joins parent only when asked below. Passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_camera2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Camera2ItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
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

      // The root itself is the frame, so this cast needs no lookup and leaves id unchanged. A root
      // that is not a FrameLayout throws ClassCastException here instead of reaching the
      // missing-view error.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.tv_name;
      BoldTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new Camera2ItemBinding(frame, fmOffline, ivCamera, ivPlay, llContainer, frame, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
