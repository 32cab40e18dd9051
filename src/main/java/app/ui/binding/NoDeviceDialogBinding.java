/*
 * Binds the two text views of no_device_dialog, tv_no and tv_ok, under a LinearLayout root. bind
 * checks tv_no first and tv_ok second, and each inflate overload ends by calling bind on the newly
 * inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class NoDeviceDialogBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  private NoDeviceDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDeviceDialogBinding bind(@NonNull View rootView) {
    int id;
    // findViewById also matches the root itself, so an ID set on the root would satisfy a lookup
    // here.
    missingId: {
      id = R.id.tv_no;
      TextView cancelText = rootView.findViewById(R.id.tv_no);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView confirmText = rootView.findViewById(R.id.tv_ok);
      if (confirmText == null) {
        break missingId;
      }

      // Constructs the binding only after both lookups returned non-null views, which keeps the
      // @NonNull fields true.
      return new NoDeviceDialogBinding((LinearLayout) rootView, cancelText, confirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NoDeviceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDeviceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_device_dialog, parent, false);
    // Adding the root by hand after inflation gives the same tree as inflating attached, while
    // bind still receives the layout root rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
