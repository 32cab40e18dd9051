/*
 * Binds the widget_player_view layout, a FrameLayout whose thirteen children form a video player
 * UI: a message card, control and lock images, a Lottie animation, top and bottom bars, a seek
 * bar, message, time and title texts, and a platform VideoView. Both inflate overloads end in
 * bind, which looks up each child by id in declaration order. The first absent child ends the
 * labelled block, and its id is resolved to a resource name for the thrown NullPointerException.
 * When every lookup succeeds, all thirteen references and the root go to the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.evbedor.app.R;
import com.evbedor.widget.view.PlayButton;
import com.evbedor.widget.view.SmartTextView;

/**
 * All fields are final and set only by the private constructor, which bind calls after all
 * thirteen lookups succeed. A binding therefore never holds a null view.
 */
public final class WidgetPlayerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CardView cvPlayerViewMessage;

  /**
   * PlayButton and SmartTextView come from com.evbedor.widget.view. The shape-prefixed types come
   * from the com.hjq.shape library, and the Lottie view from com.airbnb.lottie.
   */
  @NonNull
  public final PlayButton ivPlayerViewControl;

  @NonNull
  public final AppCompatImageView ivPlayerViewLeft;

  @NonNull
  public final ShapeImageView ivPlayerViewLock;

  @NonNull
  public final LottieAnimationView lavPlayerViewLottie;

  @NonNull
  public final ShapeLinearLayout llPlayerViewBottom;

  /**
   * llPlayerViewTop is typed as ShapeFrameLayout, not a linear layout, so code using this field
   * must treat it as a FrameLayout subtype.
   */
  @NonNull
  public final ShapeFrameLayout llPlayerViewTop;

  @NonNull
  public final AppCompatSeekBar sbPlayerViewProgress;

  @NonNull
  public final SmartTextView tvPlayerViewMessage;

  @NonNull
  public final AppCompatTextView tvPlayerViewPlayTime;

  @NonNull
  public final AppCompatTextView tvPlayerViewTitle;

  @NonNull
  public final AppCompatTextView tvPlayerViewTotalTime;

  /**
   * This VideoView is android.widget.VideoView, the platform class, unlike the player-library
   * VideoView used in the activity_video binding.
   */
  @NonNull
  public final VideoView vvPlayerViewVideo;

  private WidgetPlayerViewBinding(@NonNull FrameLayout root, @NonNull CardView cvPlayerViewMessage,
      @NonNull PlayButton ivPlayerViewControl, @NonNull AppCompatImageView ivPlayerViewLeft,
      @NonNull ShapeImageView ivPlayerViewLock, @NonNull LottieAnimationView lavPlayerViewLottie,
      @NonNull ShapeLinearLayout llPlayerViewBottom, @NonNull ShapeFrameLayout llPlayerViewTop,
      @NonNull AppCompatSeekBar sbPlayerViewProgress, @NonNull SmartTextView tvPlayerViewMessage,
      @NonNull AppCompatTextView tvPlayerViewPlayTime, @NonNull AppCompatTextView tvPlayerViewTitle,
      @NonNull AppCompatTextView tvPlayerViewTotalTime, @NonNull VideoView vvPlayerViewVideo) {
    this.root = root;
    this.cvPlayerViewMessage = cvPlayerViewMessage;
    this.ivPlayerViewControl = ivPlayerViewControl;
    this.ivPlayerViewLeft = ivPlayerViewLeft;
    this.ivPlayerViewLock = ivPlayerViewLock;
    this.lavPlayerViewLottie = lavPlayerViewLottie;
    this.llPlayerViewBottom = llPlayerViewBottom;
    this.llPlayerViewTop = llPlayerViewTop;
    this.sbPlayerViewProgress = sbPlayerViewProgress;
    this.tvPlayerViewMessage = tvPlayerViewMessage;
    this.tvPlayerViewPlayTime = tvPlayerViewPlayTime;
    this.tvPlayerViewTitle = tvPlayerViewTitle;
    this.tvPlayerViewTotalTime = tvPlayerViewTotalTime;
    this.vvPlayerViewVideo = vvPlayerViewVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, while attach stays
    // false. The view is added only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.widget_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPlayerViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups follow the constructor's parameter order, and that order decides which id is
      // reported. If both the message card and the video view are missing, only
      // cv_player_view_message is named.
      id = R.id.cv_player_view_message;
      CardView cvPlayerViewMessage = rootView.findViewById(id);
      if (cvPlayerViewMessage == null) {
        break missingId;
      }

      id = R.id.iv_player_view_control;
      PlayButton ivPlayerViewControl = rootView.findViewById(id);
      if (ivPlayerViewControl == null) {
        break missingId;
      }

      id = R.id.iv_player_view_left;
      AppCompatImageView ivPlayerViewLeft = rootView.findViewById(id);
      if (ivPlayerViewLeft == null) {
        break missingId;
      }

      id = R.id.iv_player_view_lock;
      ShapeImageView ivPlayerViewLock = rootView.findViewById(id);
      if (ivPlayerViewLock == null) {
        break missingId;
      }

      id = R.id.lav_player_view_lottie;
      LottieAnimationView lavPlayerViewLottie = rootView.findViewById(id);
      if (lavPlayerViewLottie == null) {
        break missingId;
      }

      id = R.id.ll_player_view_bottom;
      ShapeLinearLayout llPlayerViewBottom = rootView.findViewById(id);
      if (llPlayerViewBottom == null) {
        break missingId;
      }

      id = R.id.ll_player_view_top;
      ShapeFrameLayout llPlayerViewTop = rootView.findViewById(id);
      if (llPlayerViewTop == null) {
        break missingId;
      }

      // A wrong widget type behind an id does not reach the missing-view path. findViewById's
      // generic return is cast on assignment, so a mismatch fails with a ClassCastException here
      // instead.
      id = R.id.sb_player_view_progress;
      AppCompatSeekBar sbPlayerViewProgress = rootView.findViewById(id);
      if (sbPlayerViewProgress == null) {
        break missingId;
      }

      id = R.id.tv_player_view_message;
      SmartTextView tvPlayerViewMessage = rootView.findViewById(id);
      if (tvPlayerViewMessage == null) {
        break missingId;
      }

      id = R.id.tv_player_view_play_time;
      AppCompatTextView tvPlayerViewPlayTime = rootView.findViewById(id);
      if (tvPlayerViewPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_player_view_title;
      AppCompatTextView tvPlayerViewTitle = rootView.findViewById(id);
      if (tvPlayerViewTitle == null) {
        break missingId;
      }

      id = R.id.tv_player_view_total_time;
      AppCompatTextView tvPlayerViewTotalTime = rootView.findViewById(id);
      if (tvPlayerViewTotalTime == null) {
        break missingId;
      }

      // The video view is checked last, so a missing vv_player_view_video is reported only when
      // the other twelve children are present.
      id = R.id.vv_player_view_video;
      VideoView vvPlayerViewVideo = rootView.findViewById(id);
      if (vvPlayerViewVideo == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, so a layout rooted in another type fails
      // here with a ClassCastException after all children were found.
      return new WidgetPlayerViewBinding((FrameLayout) rootView, cvPlayerViewMessage,
          ivPlayerViewControl, ivPlayerViewLeft, ivPlayerViewLock, lavPlayerViewLottie,
          llPlayerViewBottom, llPlayerViewTop, sbPlayerViewProgress, tvPlayerViewMessage,
          tvPlayerViewPlayTime, tvPlayerViewTitle, tvPlayerViewTotalTime, vvPlayerViewVideo);
    }
    // getResourceName resolves the id left over from the failed lookup, so the message names the
    // exact view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
