/*
 * Holds typed references to the adapter_device_choose layout: a check box, the root LinearLayout
 * and a device-name text view. The inflate overloads inflate that layout and pass its root to
 * bind. bind finds the check box and text view by id and takes container directly from the root,
 * then returns the instance or throws on the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class DeviceChooseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox selectorCheckBox;

  /**
   * The same object as rootView, published as a public field; it is never looked up by id, so it
   * can never be the cause of a missing-view error.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView deviceNameText;

  private DeviceChooseItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox selectorCheckBox, @NonNull LinearLayout container,
      @NonNull TextView deviceNameText) {
    this.rootView = rootView;
    this.selectorCheckBox = selectorCheckBox;
    this.container = container;
    this.deviceNameText = deviceNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the result is the inflated root itself; if attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.adapter_device_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceChooseItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Only two ids are checked, cb_selector then tv_device_name; a break leaves id on whichever
    // one was absent.
    missingId: {
      id = R.id.cb_selector;
      AppCompatCheckBox selectorCheckBox = rootView.findViewById(id);
      if (selectorCheckBox == null) {
        break missingId;
      }

      // The root is cast before tv_device_name is looked up, so a root that is not a LinearLayout
      // throws a ClassCastException even when tv_device_name is missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_device_name;
      TextView deviceNameText = rootView.findViewById(id);
      if (deviceNameText == null) {
        break missingId;
      }

      return new DeviceChooseItemBinding((LinearLayout) rootView, selectorCheckBox, container,
          deviceNameText);
    }
    // Reached only through a break; the id is converted to its "package:id/name" form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
