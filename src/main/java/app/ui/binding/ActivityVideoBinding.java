/*
 * Binds the activity_video layout, a LinearLayout holding a video player, two RecyclerViews and a
 * TitleBar, to typed fields. Both inflate overloads feed bind, which resolves the four children in
 * a fixed order. The first lookup that returns null ends the labelled block, and that child's id
 * is turned into a name for the thrown exception. When all four are found, they are handed to the
 * private constructor.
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

import com.hjq.bar.TitleBar;
import com.evbedor.app.R;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The VideoView type here comes from the xyz.doikki player library, not from android.widget, so
 * its API differs from the platform VideoView.
 */
public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The field is named videoPlayer, but it is looked up with R.id.player.
   */
  @NonNull
  public final VideoView videoPlayer;

  @NonNull
  public final RecyclerView recCargoType;

  @NonNull
  public final RecyclerView recSensor;

  @NonNull
  public final TitleBar titleBar;

  private ActivityVideoBinding(@NonNull LinearLayout root, @NonNull VideoView videoPlayer,
      @NonNull RecyclerView recCargoType, @NonNull RecyclerView recSensor,
      @NonNull TitleBar titleBar) {
    this.root = root;
    this.videoPlayer = videoPlayer;
    this.recCargoType = recCargoType;
    this.recSensor = recSensor;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. The view is
    // attached separately, which makes a non-null parent a precondition when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of the checks is the order of error reporting: if player and rec_sensor are both
      // missing, only player is named.
      id = R.id.player;
      VideoView videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.rec_cargo_type;
      RecyclerView recCargoType = rootView.findViewById(id);
      if (recCargoType == null) {
        break missingId;
      }

      id = R.id.rec_sensor;
      RecyclerView recSensor = rootView.findViewById(id);
      if (recSensor == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout rooted in anything other than a LinearLayout
      // throws a ClassCastException here.
      return new ActivityVideoBinding((LinearLayout) rootView, videoPlayer, recCargoType,
          recSensor, titleBar);
    }
    // The id variable still holds the value from the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
