/*
 * Binds the activity_user_bind_device layout: a LinearLayout root holding a MaterialButton, an
 * EditText, a RecyclerView and a SettingBar. Both inflate overloads end in bind. bind resolves the
 * four ids in the order button, edit text, list, setting bar, and throws a NullPointerException
 * naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.evbedor.app.R;
import com.evbedor.widget.layout.SettingBar;

public final class UserBindDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MaterialButton bindButton;

  @NonNull
  public final EditText greenHouseNameEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SettingBar settingBar;

  private UserBindDeviceBinding(@NonNull LinearLayout root,
      @NonNull MaterialButton bindButton, @NonNull EditText greenHouseNameEdit,
      @NonNull RecyclerView recyclerView, @NonNull SettingBar settingBar) {
    this.root = root;
    this.bindButton = bindButton;
    this.greenHouseNameEdit = greenHouseNameEdit;
    this.recyclerView = recyclerView;
    this.settingBar = settingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout parameters. The later
    // addView needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_bind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBindDeviceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_bind_green_house;
      MaterialButton bindButton = rootView.findViewById(id);
      if (bindButton == null) {
        break missingId;
      }

      id = R.id.et_green_house_name;
      EditText greenHouseNameEdit = rootView.findViewById(id);
      if (greenHouseNameEdit == null) {
        break missingId;
      }

      // findViewById returns the first match in its depth-first walk of the tree, so a second view
      // with id rec further down would not be the one bound.
      id = R.id.rec;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sb_green_house_name;
      SettingBar settingBar = rootView.findViewById(id);
      if (settingBar == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after all four lookups succeed. A root of another type
      // throws ClassCastException here.
      return new UserBindDeviceBinding((LinearLayout) rootView, bindButton, greenHouseNameEdit,
          recyclerView, settingBar);
    }
    // id holds the failed lookup. For example, a missing sb_green_house_name is reported by its
    // full package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
