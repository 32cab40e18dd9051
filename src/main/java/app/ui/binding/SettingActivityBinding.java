/*
 * Holds typed references to a settings screen built from R.layout.setting_activity: nine
 * SettingBar views and one SwitchButton, below a LinearLayout root. inflate creates the tree and
 * passes it to bind. bind resolves all ten ids one by one, in a fixed order, and stops at the
 * first one absent. Only when every lookup succeeds does the private constructor fill the final
 * fields. A returned binding therefore never has a null view.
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
import com.evbedor.widget.layout.SettingBar;
import com.evbedor.widget.view.SwitchButton;

public final class SettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SettingBar about;

  @NonNull
  public final SettingBar agreement;

  @NonNull
  public final SettingBar autoSetting;

  @NonNull
  public final SettingBar cache;

  @NonNull
  public final SettingBar exit;

  @NonNull
  public final SettingBar language;

  @NonNull
  public final SettingBar password;

  @NonNull
  public final SettingBar phone;

  /**
   * The only field that is not a SettingBar; it is found under sb_setting_switch.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final SettingBar update;

  private SettingActivityBinding(@NonNull LinearLayout root, @NonNull SettingBar about,
      @NonNull SettingBar agreement, @NonNull SettingBar autoSetting,
      @NonNull SettingBar cache, @NonNull SettingBar exit, @NonNull SettingBar language,
      @NonNull SettingBar password, @NonNull SettingBar phone,
      @NonNull SwitchButton switchButton, @NonNull SettingBar update) {
    this.root = root;
    this.about = about;
    this.agreement = agreement;
    this.autoSetting = autoSetting;
    this.cache = cache;
    this.exit = exit;
    this.language = language;
    this.password = password;
    this.phone = phone;
    this.switchButton = switchButton;
    this.update = update;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the tree is returned detached, without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout parameters, and the addView
    // below attaches on request.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // Lookups run in the order written below, so if both sb_setting_cache and sb_setting_update
    // are missing, only the cache id is reported.
    missingId: {
      id = R.id.sb_setting_about;
      // findViewById returns its result typed to the variable, so a view found under this id but
      // of another type fails with ClassCastException, not the missing-view message.
      SettingBar about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.sb_setting_agreement;
      SettingBar agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.sb_setting_auto;
      SettingBar autoSetting = rootView.findViewById(id);
      if (autoSetting == null) {
        break missingId;
      }

      id = R.id.sb_setting_cache;
      SettingBar cache = rootView.findViewById(id);
      if (cache == null) {
        break missingId;
      }

      id = R.id.sb_setting_exit;
      SettingBar exit = rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.sb_setting_language;
      SettingBar language = rootView.findViewById(id);
      if (language == null) {
        break missingId;
      }

      id = R.id.sb_setting_password;
      SettingBar password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.sb_setting_phone;
      SettingBar phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.sb_setting_switch;
      // This id must point at a SwitchButton, not a SettingBar like the other nine.
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.sb_setting_update;
      SettingBar update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups pass, so a missing child is reported before a
      // root that is not a LinearLayout.
      return new SettingActivityBinding((LinearLayout) rootView, about, agreement, autoSetting,
          cache, exit, language, password, phone, switchButton, update);
    }
    // id still holds the lookup that failed, because every break follows right after its id is
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
