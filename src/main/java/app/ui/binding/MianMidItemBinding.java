/*
 * Binds a layout whose root is itself a SettingBar, so there are no children to find: bind only
 * checks for null and casts. getRoot and the public settingBar field both return that one root
 * view.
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

public final class MianMidItemBinding implements ViewBinding {
  @NonNull
  private final SettingBar rootView;

  @NonNull
  public final SettingBar settingBar;

  private MianMidItemBinding(@NonNull SettingBar rootView, @NonNull SettingBar settingBar) {
    this.rootView = rootView;
    this.settingBar = settingBar;
  }

  @Override
  @NonNull
  public SettingBar getRoot() {
    return rootView;
  }

  @NonNull
  public static MianMidItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MianMidItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mian_mid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MianMidItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a binding with null fields could be built.
    // A null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object is passed for both parameters. A root that is not a SettingBar throws
    // ClassCastException.
    return new MianMidItemBinding((SettingBar) rootView, (SettingBar) rootView);
  }
}
