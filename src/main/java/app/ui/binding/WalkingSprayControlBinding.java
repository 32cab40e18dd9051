/*
 * Binds item_walking_spray_control, a FrameLayout-rooted layout holding a BubbleSeekBar, a
 * CircularProgressBar, up, down and stop image views, an offline FrameLayout, four LinearLayout
 * rows, nine text views and three more image views. inflate creates the tree and passes it to
 * bind. bind resolves all 22 children in a fixed order, then either returns a holder with every
 * reference filled or throws naming the first missing id. The holder never changes after
 * construction, and callers update the views themselves through these fields.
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
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.evbedor.app.R;
import com.xw.repo.BubbleSeekBar;

public final class WalkingSprayControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BubbleSeekBar seekBar;

  @NonNull
  public final CircularProgressBar progressBar;

  /**
   * Named as a button but bound from fl_down and typed as ImageView. The view under that id must
   * really be an ImageView, or the generic findViewById assignment throws ClassCastException. The
   * up and stop fields follow the same fl_ pattern.
   */
  @NonNull
  public final ImageView downBtn;

  /**
   * Of the fl_ group, only the offline view is bound as a FrameLayout.
   */
  @NonNull
  public final FrameLayout offlineLayout;

  @NonNull
  public final ImageView stopBtn;

  @NonNull
  public final ImageView upBtn;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final LinearLayout jdRootLayout;

  @NonNull
  public final LinearLayout resetLayout;

  /**
   * Bound from ll_root, which is not the binding's root. It is a LinearLayout child looked up like
   * the others, while the actual root is the FrameLayout held in rootView.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout timeLayout;

  /**
   * Nine TextViews follow, each bound from the tv_ id that matches its field name.
   */
  @NonNull
  public final TextView autoStartText;

  @NonNull
  public final TextView cargoNameText;

  @NonNull
  public final TextView cargoStateText;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TextView inputText;

  @NonNull
  public final TextView jdText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView yfKgIcon;

  @NonNull
  public final ImageView zfKgIcon;

  /**
   * Private, so instances come only from bind, after every one of the 22 lookups has returned a
   * non-null view.
   */
  private WalkingSprayControlBinding(@NonNull FrameLayout rootView,
      @NonNull BubbleSeekBar seekBar, @NonNull CircularProgressBar progressBar,
      @NonNull ImageView downBtn, @NonNull FrameLayout offlineLayout,
      @NonNull ImageView stopBtn, @NonNull ImageView upBtn, @NonNull ImageView typeIcon,
      @NonNull LinearLayout jdRootLayout, @NonNull LinearLayout resetLayout,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout timeLayout,
      @NonNull TextView autoStartText, @NonNull TextView cargoNameText,
      @NonNull TextView cargoStateText, @NonNull TextView deviceNameText,
      @NonNull TextView inputText, @NonNull TextView jdText, @NonNull TextView progressText,
      @NonNull TextView speedText, @NonNull TextView timeText, @NonNull ImageView yfKgIcon,
      @NonNull ImageView zfKgIcon) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.progressBar = progressBar;
    this.downBtn = downBtn;
    this.offlineLayout = offlineLayout;
    this.stopBtn = stopBtn;
    this.upBtn = upBtn;
    this.typeIcon = typeIcon;
    this.jdRootLayout = jdRootLayout;
    this.resetLayout = resetLayout;
    this.contentLayout = contentLayout;
    this.timeLayout = timeLayout;
    this.autoStartText = autoStartText;
    this.cargoNameText = cargoNameText;
    this.cargoStateText = cargoStateText;
    this.deviceNameText = deviceNameText;
    this.inputText = inputText;
    this.jdText = jdText;
    this.progressText = progressText;
    this.speedText = speedText;
    this.timeText = timeText;
    this.yfKgIcon = yfKgIcon;
    this.zfKgIcon = zfKgIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalkingSprayControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first of 22 lookups. The seek bar from bsb is checked before everything else, so a
      // layout missing it and any later view reports bsb.
      id = R.id.bsb;
      BubbleSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      CircularProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.fl_down;
      ImageView downBtn = rootView.findViewById(id);
      if (downBtn == null) {
        break missingId;
      }

      id = R.id.fl_offline;
      FrameLayout offlineLayout = rootView.findViewById(id);
      if (offlineLayout == null) {
        break missingId;
      }

      id = R.id.fl_stop;
      ImageView stopBtn = rootView.findViewById(id);
      if (stopBtn == null) {
        break missingId;
      }

      id = R.id.fl_up;
      ImageView upBtn = rootView.findViewById(id);
      if (upBtn == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView typeIcon = rootView.findViewById(id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.ll_jd_root;
      LinearLayout jdRootLayout = rootView.findViewById(id);
      if (jdRootLayout == null) {
        break missingId;
      }

      id = R.id.ll_reset;
      LinearLayout resetLayout = rootView.findViewById(id);
      if (resetLayout == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_auto_start;
      TextView autoStartText = rootView.findViewById(id);
      if (autoStartText == null) {
        break missingId;
      }

      id = R.id.tv_cargo_name;
      TextView cargoNameText = rootView.findViewById(id);
      if (cargoNameText == null) {
        break missingId;
      }

      id = R.id.tv_cargo_state;
      TextView cargoStateText = rootView.findViewById(id);
      if (cargoStateText == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView deviceNameText = rootView.findViewById(id);
      if (deviceNameText == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView inputText = rootView.findViewById(id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.tv_jd;
      TextView jdText = rootView.findViewById(id);
      if (jdText == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView speedText = rootView.findViewById(id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The last two lookups, yf_kg and then zf_kg, both bind plain image views.
      id = R.id.yf_kg;
      ImageView yfKgIcon = rootView.findViewById(id);
      if (yfKgIcon == null) {
        break missingId;
      }

      id = R.id.zf_kg;
      ImageView zfKgIcon = rootView.findViewById(id);
      if (zfKgIcon == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Many arguments share
      // the ImageView, LinearLayout or TextView type, so swapping two of the same type would
      // compile and silently bind the wrong view.
      return new WalkingSprayControlBinding((FrameLayout) rootView, seekBar, progressBar, downBtn,
          offlineLayout, stopBtn, upBtn, typeIcon, jdRootLayout, resetLayout, contentLayout,
          timeLayout, autoStartText, cargoNameText, cargoStateText, deviceNameText, inputText,
          jdText, progressText, speedText, timeText, yfKgIcon, zfKgIcon);
    }
    // If only tv_speed were missing, the 18 lookups before it would succeed, id would be left at
    // R.id.tv_speed, and the thrown message would end with the resource name for tv_speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WalkingSprayControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, bind gets a detached root that has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalkingSprayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflated FrameLayout. Attaching is done by
    // hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_walking_spray_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
