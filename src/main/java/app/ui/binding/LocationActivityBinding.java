/*
 * Gives typed access to the four buttons and the text view of the location_activity layout. Both
 * inflate overloads end in bind, which can also wrap a root inflated elsewhere. bind constructs
 * the binding only after all five views are found, so no public field is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class LocationActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoc;

  @NonNull
  public final Button btnMqtt;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final Button btnTime;

  @NonNull
  public final TextView tvLoc;

  private LocationActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnLoc,
      @NonNull Button btnMqtt, @NonNull Button btnScan, @NonNull Button btnTime,
      @NonNull TextView tvLoc) {
    this.rootView = rootView;
    this.btnLoc = btnLoc;
    this.btnMqtt = btnMqtt;
    this.btnScan = btnScan;
    this.btnTime = btnTime;
    this.tvLoc = tvLoc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only contributes layout parameters. The addView call
    // below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.location_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationActivityBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // The labeled block lets each failed lookup jump past the constructor to the shared error path
    // below, with id still set to the ID that failed.
    missingId: {
      id = R.id.btn_loc;
      Button btnLoc = rootView.findViewById(id);
      if (btnLoc == null) {
        break missingId;
      }

      id = R.id.btn_mqtt;
      Button btnMqtt = rootView.findViewById(id);
      if (btnMqtt == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      Button btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_time;
      Button btnTime = rootView.findViewById(id);
      if (btnTime == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = rootView.findViewById(id);
      if (tvLoc == null) {
        break missingId;
      }

      return new LocationActivityBinding((LinearLayout) rootView, btnLoc, btnMqtt, btnScan, btnTime,
          tvLoc);
    }
    // For a root with btn_loc but no btn_mqtt, the search stops at btn_mqtt and the message names
    // it in package:id/entry form. btn_scan, btn_time and tv_loc are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
