/*
 * Wraps the item_fan_wind_type layout, whose root is itself a SettingBar with no required
 * children. inflate builds the view and bind casts it, so both fields hold the same SettingBar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.layout.SettingBar;

import java.util.Objects;

public final class FanWindTypeItemBinding implements ViewBinding {

  @NonNull
  private final SettingBar rootView;

  @NonNull
  public final SettingBar settingBar;

  private FanWindTypeItemBinding(@NonNull SettingBar rootView,
      @NonNull SettingBar settingBar) {
    this.rootView = rootView;
    this.settingBar = settingBar;
  }

  @Override
  @NonNull
  public SettingBar getRoot() {
    return rootView;
  }

  @NonNull
  public static FanWindTypeItemBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path; a null root fails here with a
    // NullPointerException whose message is rootView.
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException if the root is any other view type.
    SettingBar settingBar = (SettingBar) rootView;
    return new FanWindTypeItemBinding((SettingBar) rootView, settingBar);
  }

  @NonNull
  public static FanWindTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanWindTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fan_wind_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
