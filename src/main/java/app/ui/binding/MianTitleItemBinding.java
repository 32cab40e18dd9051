/*
 * Wraps the item_mian_title layout, whose root is a single SettingBar with no child lookups, in a
 * ViewBinding; bind rejects null, casts the root and stores it twice, as root and rootView.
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

public final class MianTitleItemBinding implements ViewBinding {
  @NonNull
  private final SettingBar root;

  @NonNull
  public final SettingBar rootView;

  private MianTitleItemBinding(@NonNull SettingBar root,
      @NonNull SettingBar rootView) {
    this.root = root;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SettingBar getRoot() {
    return root;
  }

  @NonNull
  public static MianTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MianTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Getting back the inflated root rather than the parent depends on attachToParent being false
    // here; the view is added to the parent separately when asked.
    View root = inflater.inflate(R.layout.item_mian_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MianTitleItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here.
    SettingBar settingBar = (SettingBar) rootView;

    return new MianTitleItemBinding((SettingBar) rootView, settingBar);
  }
}
