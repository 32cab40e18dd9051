/*
 * Gives typed access to the adapter_video_play layout, a ConstraintLayout root with a CardView, a
 * PrepareView and three TextViews. inflate creates the view tree detached and attaches it by hand
 * only on request, then delegates to bind. bind resolves every child by id and constructs the
 * binding only when all five exist. Otherwise it throws NullPointerException naming the first
 * absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

import xyz.doikki.videocontroller.component.PrepareView;

public final class AdapterVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView playerContainer;

  @NonNull
  public final PrepareView prepareView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private AdapterVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView playerContainer, @NonNull PrepareView prepareView, @NonNull TextView tvDesc,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.playerContainer = playerContainer;
    this.prepareView = prepareView;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree with no parent, so its layout params are not generated for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root, which bind
    // needs. The parent is still used to create fitting layout params.
    View root = inflater.inflate(R.layout.adapter_video_play, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVideoPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order player_container, prepare_view, tv_desc, tv_time, tv_title. When
    // several views are absent, only the first in that order is reported.
    missingId: {
      id = R.id.player_container;
      CardView playerContainer = (CardView) rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.prepare_view;
      PrepareView prepareView = (PrepareView) rootView.findViewById(id);
      if (prepareView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed. A root of
      // another type throws ClassCastException rather than the missing-view error.
      return new AdapterVideoPlayBinding((ConstraintLayout) rootView, playerContainer, prepareView,
          tvDesc, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
