/*
 * Wraps the inflated device_activity layout, whose root must be a LinearLayout, as a ViewBinding
 * that holds no child view references. Both inflate overloads end in bind, which only null-checks
 * the root and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

import java.util.Objects;

public final class DeviceActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private DeviceActivityBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets the parent supply layout params, and attaching happens
    // separately below. A true attachToParent therefore needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.device_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new DeviceActivityBinding((LinearLayout) rootView);
  }
}
