package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evbedor.app.R;

import f0.o0.c_2;

/**
 * Binding for a FrameLayout root with one required TextView.
 */
public final class ItemDeviceStateBinding implements c_2 {
  @f0.b.o0_2
  private final FrameLayout rootView;

  @f0.b.o0_2
  public final TextView deviceStateText;

  private ItemDeviceStateBinding(@f0.b.o0_2 FrameLayout rootView,
      @f0.b.o0_2 TextView deviceStateText) {
    this.rootView = rootView;
    this.deviceStateText = deviceStateText;
  }

  @Override
  @f0.b.o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @f0.b.o0_2
  public static ItemDeviceStateBinding inflate(@f0.b.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @f0.b.o0_2
  public static ItemDeviceStateBinding inflate(@f0.b.o0_2 LayoutInflater inflater,
      @f0.b.q0_2 ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params. attachToParent with a null parent
    // throws.
    View root = inflater.inflate(R.layout.item_device_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @f0.b.o0_2
  public static ItemDeviceStateBinding bind(@f0.b.o0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.tv_device_state;
      TextView deviceStateText = rootView.findViewById(id);
      if (deviceStateText == null) {
        break missingId;
      }

      return new ItemDeviceStateBinding((FrameLayout) rootView, deviceStateText);
    }
    // Only tv_device_state can be missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
