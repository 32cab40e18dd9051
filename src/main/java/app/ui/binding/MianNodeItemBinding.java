/*
 * Binds the item_mian_node layout, whose root is itself a SettingBar. No child lookups are done,
 * so the root field and the bar field hold the same object. Both inflate overloads inflate the
 * layout and pass it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evbedor.app.R;
import com.evbedor.widget.layout.SettingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class MianNodeItemBinding implements ViewBinding {
  @NonNull
  private final SettingBar root;

  @NonNull
  public final SettingBar bar;

  private MianNodeItemBinding(@NonNull final SettingBar root, @NonNull final SettingBar bar) {
    this.root = root;
    this.bar = bar;
  }

  @Override
  @NonNull
  public SettingBar getRoot() {
    return root;
  }

  @NonNull
  public static MianNodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MianNodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach. When attachToParent is true, addView attaches the root
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mian_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MianNodeItemBinding bind(@NonNull View rootView) {
    // Because there are no child lookups, this explicit check is the only thing that rejects a
    // null view, and it throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a SettingBar throws ClassCastException here.
    SettingBar bar = (SettingBar) rootView;

    return new MianNodeItemBinding((SettingBar) rootView, bar);
  }
}
