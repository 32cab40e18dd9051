/*
 * Binds the device_1s2f_activity layout, a LinearLayout root, to seventeen typed child views:
 * three sets of open, pause and close buttons, start, time and set-time buttons, a RegexEditText,
 * a ProgressBar and three TextViews. inflate creates the view tree and hands it to bind; bind can
 * also be called on a root inflated elsewhere. All lookups happen once inside bind, and the
 * constructor only stores the results, so a successfully built instance holds every field
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.view.RegexEditText;

public final class DeviceActivityBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnClose1;

  @NonNull
  public final Button btnClose2;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final Button btnOpen1;

  @NonNull
  public final Button btnOpen2;

  @NonNull
  public final Button btnPause;

  @NonNull
  public final Button btnPause1;

  @NonNull
  public final Button btnPause2;

  @NonNull
  public final Button btnSetTime;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnTime;

  @NonNull
  public final RegexEditText etTime;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvPb;

  /**
   * Private so instances come only from bind, which has already found every argument in the tree.
   */
  private DeviceActivityBinding2(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnClose1, @NonNull Button btnClose2, @NonNull Button btnOpen,
      @NonNull Button btnOpen1, @NonNull Button btnOpen2, @NonNull Button btnPause,
      @NonNull Button btnPause1, @NonNull Button btnPause2, @NonNull Button btnSetTime,
      @NonNull Button btnStart, @NonNull Button btnTime, @NonNull RegexEditText etTime,
      @NonNull ProgressBar pb, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
      @NonNull TextView tvPb) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnClose1 = btnClose1;
    this.btnClose2 = btnClose2;
    this.btnOpen = btnOpen;
    this.btnOpen1 = btnOpen1;
    this.btnOpen2 = btnOpen2;
    this.btnPause = btnPause;
    this.btnPause1 = btnPause1;
    this.btnPause2 = btnPause2;
    this.btnSetTime = btnSetTime;
    this.btnStart = btnStart;
    this.btnTime = btnTime;
    this.etTime = etTime;
    this.pb = pb;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvPb = tvPb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by the explicit addView below, so that
    // the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.device_1s2f_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityBinding2 bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // id is reassigned before each lookup, so when a break leaves the labelled block it still
    // holds the id of the view that was not found, and later views are not searched. For example,
    // if btn_open1 is absent, the lookups for btn_close through btn_open succeed, the search stops
    // at btn_open1, and the exception names btn_open1.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_close1;
      Button btnClose1 = rootView.findViewById(id);
      if (btnClose1 == null) {
        break missingId;
      }

      id = R.id.btn_close2;
      Button btnClose2 = rootView.findViewById(id);
      if (btnClose2 == null) {
        break missingId;
      }

      id = R.id.btn_open;
      Button btnOpen = rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btn_open1;
      Button btnOpen1 = rootView.findViewById(id);
      if (btnOpen1 == null) {
        break missingId;
      }

      id = R.id.btn_open2;
      Button btnOpen2 = rootView.findViewById(id);
      if (btnOpen2 == null) {
        break missingId;
      }

      id = R.id.btn_pause;
      Button btnPause = rootView.findViewById(id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btn_pause1;
      Button btnPause1 = rootView.findViewById(id);
      if (btnPause1 == null) {
        break missingId;
      }

      id = R.id.btn_pause2;
      Button btnPause2 = rootView.findViewById(id);
      if (btnPause2 == null) {
        break missingId;
      }

      id = R.id.btn_set_time;
      Button btnSetTime = rootView.findViewById(id);
      if (btnSetTime == null) {
        break missingId;
      }

      // The resource id carries a trailing underscore, unlike the field name; the layout must use
      // that exact id for the start button.
      id = R.id.btn_start_;
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_time;
      Button btnTime = rootView.findViewById(id);
      if (btnTime == null) {
        break missingId;
      }

      // Typed as RegexEditText, so the view with this id must be that class or a subclass, or the
      // assignment fails with ClassCastException.
      id = R.id.et_time;
      RegexEditText etTime = rootView.findViewById(id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView tvDesc1 = rootView.findViewById(id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_pb;
      TextView tvPb = rootView.findViewById(id);
      if (tvPb == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root cast requires the layout to
      // start with a LinearLayout.
      return new DeviceActivityBinding2((LinearLayout) rootView, btnClose, btnClose1, btnClose2,
          btnOpen, btnOpen1, btnOpen2, btnPause, btnPause1, btnPause2, btnSetTime, btnStart,
          btnTime, etTime, pb, tvDesc1, tvDesc2, tvPb);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
