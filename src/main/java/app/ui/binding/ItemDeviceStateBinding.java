/*
 * Binds a layout whose FrameLayout root holds one TextView. inflate builds the view and passes it
 * to bind, which looks up that TextView by id and throws a NullPointerException naming the id if
 * it is absent.
 */
package app.ui.binding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evbedor.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemDeviceStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView deviceStateText;

  private ItemDeviceStateBinding(@NonNull FrameLayout rootView,
      @NonNull TextView deviceStateText) {
    this.rootView = rootView;
    this.deviceStateText = deviceStateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root itself. With attachToParent set to
    // true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_device_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_device_state;
      TextView deviceStateText = rootView.findViewById(id);
      if (deviceStateText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type throws
      // ClassCastException here after the lookup succeeds.
      return new ItemDeviceStateBinding((FrameLayout) rootView, deviceStateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
