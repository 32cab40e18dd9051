/*
 * Binds the floating action button, the StatusLayout and the RecyclerView of video_select_activity
 * under a LinearLayout root. Either inflate overload produces the tree and calls bind. bind
 * searches the root for the three IDs in order, then either wraps them in a new binding or throws
 * naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.app.widget.StatusLayout;
import com.evbedor.widget.view.FloatActionButton;

public final class VideoSelectActivityBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatActionButton fab;

  @NonNull
  public final StatusLayout hintLayout;

  @NonNull
  public final RecyclerView videoList;

  private VideoSelectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FloatActionButton fab, @NonNull StatusLayout hintLayout,
      @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.fab = fab;
    this.hintLayout = hintLayout;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSelectActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run fab, then hint layout, then list; if the StatusLayout is missing, id is
    // R.id.hl_video_select_hint at the break and the list lookup is skipped.
    missingId: {
      id = R.id.fab_video_select_floating;
      FloatActionButton fab = rootView.findViewById(R.id.fab_video_select_floating);
      if (fab == null) {
        break missingId;
      }

      id = R.id.hl_video_select_hint;
      StatusLayout hintLayout = rootView.findViewById(R.id.hl_video_select_hint);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.rv_video_select_list;
      RecyclerView videoList = rootView.findViewById(R.id.rv_video_select_list);
      if (videoList == null) {
        break missingId;
      }

      // The fields are final, so each binding keeps these exact views; views inflated again need a
      // new binding.
      return new VideoSelectActivityBinding((LinearLayout) rootView, fab, hintLayout, videoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point parent, when given, only supplies layout parameters; attachment waits for the
    // check below.
    View root = inflater.inflate(R.layout.video_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
