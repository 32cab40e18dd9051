/*
 * Binds the item_cotton_delay layout, whose LinearLayout root holds two ImageViews, a ProgressBar
 * and four TextViews. inflate creates the tree from the layout resource and calls bind. bind
 * resolves each child by id and also exposes the root a second time as containerLayout. A missing
 * child aborts binding with a NullPointerException naming that child's id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class ItemCottonDelayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView reduceButton;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * The same object that getRoot() returns. It is never searched for by id, so it can never be the
   * view reported missing.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView cargoNameText;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView timeText;

  private ItemCottonDelayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addButton, @NonNull ImageView reduceButton,
      @NonNull ProgressBar loadingBar, @NonNull LinearLayout containerLayout,
      @NonNull TextView cargoNameText, @NonNull TextView deviceNameText,
      @NonNull TextView startText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.reduceButton = reduceButton;
    this.loadingBar = loadingBar;
    this.containerLayout = containerLayout;
    this.cargoNameText = cargoNameText;
    this.deviceNameText = deviceNameText;
    this.startText = startText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCottonDelayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCottonDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as from the one-argument inflate, the root gets no layout params from a
    // parent. Passing the eventual parent lets the root's own layout attributes take effect
    // without attaching it.
    View root = inflater.inflate(R.layout.item_cotton_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCottonDelayBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_num_add;
      ImageView addButton = (ImageView) rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.iv_num_reduce;
      ImageView reduceButton = (ImageView) rootView.findViewById(id);
      if (reduceButton == null) {
        break missingId;
      }

      id = R.id.lav_splash_lottie;
      // Whatever the id's name, the view found must be a ProgressBar or subclass, or the cast
      // throws a ClassCastException.
      ProgressBar loadingBar = (ProgressBar) rootView.findViewById(id);
      if (loadingBar == null) {
        break missingId;
      }

      // Taken from rootView without a lookup, so id keeps the previous value until the next
      // assignment. No break can occur in between, so that stale value is never reported.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.tv_cargo_name;
      TextView cargoNameText = (TextView) rootView.findViewById(id);
      if (cargoNameText == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView deviceNameText = (TextView) rootView.findViewById(id);
      if (deviceNameText == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView startText = (TextView) rootView.findViewById(id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // containerLayout and the first argument are the same reference, cast twice. A
      // non-LinearLayout root therefore fails at the earlier cast above, not here.
      return new ItemCottonDelayBinding((LinearLayout) rootView, addButton, reduceButton,
          loadingBar, containerLayout, cargoNameText, deviceNameText, startText, timeText);
    }
    // If tv_cargo_name and tv_device_name resolve but tv_start is absent, id is R.id.tv_start at
    // the break and tv_time is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
