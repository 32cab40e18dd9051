/*
 * Holds typed references to every child view of a LinearLayout-rooted screen: three open, close
 * and pause buttons each, time buttons and input, a progress bar and text labels. inflate creates
 * the view tree and passes its root to bind. bind looks up each child by resource id in a fixed
 * order and builds the holder only when all are found, otherwise it throws naming the id that
 * failed. Callers read the public final fields directly and use getRoot as the content view.
 */
package app.ui.binding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evbedor.app.R;
import com.evbedor.widget.view.RegexEditText;

import androidx.viewbinding.ViewBinding;

public final class DeviceDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * closeButton, openButton and pauseButton each come in three variants, with no suffix, 1 and 2.
   * They map to ids such as btn_close, btn_close1 and btn_close2 and are kept as separate fields.
   */
  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button closeButton1;

  @NonNull
  public final Button closeButton2;

  @NonNull
  public final Button openButton;

  @NonNull
  public final Button openButton1;

  @NonNull
  public final Button openButton2;

  @NonNull
  public final Button pauseButton;

  @NonNull
  public final Button pauseButton1;

  @NonNull
  public final Button pauseButton2;

  @NonNull
  public final Button setTimeButton;

  /**
   * startButton maps to the id btn_start_ with a trailing underscore, so renaming that id in the
   * layout also requires changing bind.
   */
  @NonNull
  public final Button startButton;

  @NonNull
  public final Button timeButton;

  /**
   * timeEditText is typed as RegexEditText, so the view at et_time must be that type or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RegexEditText timeEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView descText1;

  @NonNull
  public final TextView descText2;

  /**
   * progressText comes from the id tv_pb, so search the layout for tv_pb when editing that label.
   */
  @NonNull
  public final TextView progressText;

  /**
   * Private so that instances come only from bind, where every argument has already passed a null
   * check.
   */
  private DeviceDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button closeButton, @NonNull Button closeButton1,
      @NonNull Button closeButton2, @NonNull Button openButton,
      @NonNull Button openButton1, @NonNull Button openButton2,
      @NonNull Button pauseButton, @NonNull Button pauseButton1,
      @NonNull Button pauseButton2, @NonNull Button setTimeButton,
      @NonNull Button startButton, @NonNull Button timeButton,
      @NonNull RegexEditText timeEditText, @NonNull ProgressBar progressBar,
      @NonNull TextView descText1, @NonNull TextView descText2,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeButton1 = closeButton1;
    this.closeButton2 = closeButton2;
    this.openButton = openButton;
    this.openButton1 = openButton1;
    this.openButton2 = openButton2;
    this.pauseButton = pauseButton;
    this.pauseButton1 = pauseButton1;
    this.pauseButton2 = pauseButton2;
    this.setTimeButton = setTimeButton;
    this.startButton = startButton;
    this.timeButton = timeButton;
    this.timeEditText = timeEditText;
    this.progressBar = progressBar;
    this.descText1 = descText1;
    this.descText2 = descText2;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of the parent, which bind
    // needs. Attachment happens afterwards through addView, so attachToParent set to true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.device_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailActivityBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // lookup that returned null.
    int id;
    // Lookups run in the order below, and the first missing view breaks out, so later views are
    // never searched. Example: if btn_open is absent, the three close buttons are found, id
    // becomes R.id.btn_open, findViewById returns null, and the exception names btn_open.
    missingId: {
      id = R.id.btn_close;
      Button closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_close1;
      Button closeButton1 = rootView.findViewById(id);
      if (closeButton1 == null) {
        break missingId;
      }

      id = R.id.btn_close2;
      Button closeButton2 = rootView.findViewById(id);
      if (closeButton2 == null) {
        break missingId;
      }

      id = R.id.btn_open;
      Button openButton = rootView.findViewById(id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.btn_open1;
      Button openButton1 = rootView.findViewById(id);
      if (openButton1 == null) {
        break missingId;
      }

      id = R.id.btn_open2;
      Button openButton2 = rootView.findViewById(id);
      if (openButton2 == null) {
        break missingId;
      }

      id = R.id.btn_pause;
      Button pauseButton = rootView.findViewById(id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.btn_pause1;
      Button pauseButton1 = rootView.findViewById(id);
      if (pauseButton1 == null) {
        break missingId;
      }

      id = R.id.btn_pause2;
      Button pauseButton2 = rootView.findViewById(id);
      if (pauseButton2 == null) {
        break missingId;
      }

      id = R.id.btn_set_time;
      Button setTimeButton = rootView.findViewById(id);
      if (setTimeButton == null) {
        break missingId;
      }

      id = R.id.btn_start_;
      Button startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.btn_time;
      Button timeButton = rootView.findViewById(id);
      if (timeButton == null) {
        break missingId;
      }

      id = R.id.et_time;
      RegexEditText timeEditText = rootView.findViewById(id);
      if (timeEditText == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView descText1 = rootView.findViewById(id);
      if (descText1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView descText2 = rootView.findViewById(id);
      if (descText2 == null) {
        break missingId;
      }

      id = R.id.tv_pb;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeeded. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new DeviceDetailActivityBinding((LinearLayout) rootView, closeButton, closeButton1,
          closeButton2, openButton, openButton1, openButton2, pauseButton, pauseButton1, pauseButton2, setTimeButton, startButton, timeButton, timeEditText, progressBar, descText1, descText2, progressText);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the missing view. It throws Resources.NotFoundException if the id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
