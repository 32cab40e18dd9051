/*
 * Binds the worker pre-setting screen layout: a LinearLayout root, seven SettingBar rows, an
 * AppCompatImageView avatar and a user-name TextView. inflate builds the tree and passes it to
 * bind. bind looks up every view once, in declaration order, and either fills the final fields or
 * throws with the resource name of the first id not found. Callers keep the returned object and
 * read its fields directly instead of searching the tree again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.layout.SettingBar;

public final class WorkerPreSettingActivityBinding implements ViewBinding {
   /**
    * Private, and returned only through getRoot, which gives callers the root typed as a
    * LinearLayout.
    */
   @NonNull
   private final LinearLayout rootView;
   /**
    * Typed as SettingBar, so the view under fl_person_data_avatar must be a SettingBar. Otherwise
    * the assignment in bind throws ClassCastException.
    */
   @NonNull
   public final SettingBar flPersonDataAvatar;
   /**
    * Found by its own id, independently of the SettingBar above. Its absence fails bind like any
    * other view's.
    */
   @NonNull
   public final AppCompatImageView ivPersonDataAvatar;
   @NonNull
   public final SettingBar sbOperateSetting;
   @NonNull
   public final SettingBar sbPole;
   @NonNull
   public final SettingBar sbSetDeviceMode;
   @NonNull
   public final SettingBar sbSettingGreenHouse;
   @NonNull
   public final SettingBar sbSettingGreenHouseCamera;
   @NonNull
   public final SettingBar sbWalk;
   @NonNull
   public final TextView tvUserName;

   /**
    * Private, so every instance comes from bind with all nine child views present and non-null.
    */
   private WorkerPreSettingActivityBinding(@NonNull LinearLayout rootView,
       @NonNull SettingBar flPersonDataAvatar, @NonNull AppCompatImageView ivPersonDataAvatar,
       @NonNull SettingBar sbOperateSetting, @NonNull SettingBar sbPole,
       @NonNull SettingBar sbSetDeviceMode, @NonNull SettingBar sbSettingGreenHouse,
       @NonNull SettingBar sbSettingGreenHouseCamera, @NonNull SettingBar sbWalk,
       @NonNull TextView tvUserName) {
      this.rootView = rootView;
      this.flPersonDataAvatar = flPersonDataAvatar;
      this.ivPersonDataAvatar = ivPersonDataAvatar;
      this.sbOperateSetting = sbOperateSetting;
      this.sbPole = sbPole;
      this.sbSetDeviceMode = sbSetDeviceMode;
      this.sbSettingGreenHouse = sbSettingGreenHouse;
      this.sbSettingGreenHouseCamera = sbSettingGreenHouseCamera;
      this.sbWalk = sbWalk;
      this.tvUserName = tvUserName;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static WorkerPreSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root's layout_ attributes cannot be resolved against a
      // parent, and nothing is attached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static WorkerPreSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with false lets it supply LayoutParams without attaching. The addView below
      // does the attaching and needs a non-null parent when asked.
      View root = inflater.inflate(R.layout.worker_pre_setting_activity, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static WorkerPreSettingActivityBinding bind(@NonNull View rootView) {
      // id holds the last looked-up view id so a missing view can be reported by name.
      int id;
      // The lookups follow the field order from fl_person_data_avatar to tv_user_name. With
      // several ids absent, only the earliest is reported, for example sb_pole ahead of sb_walk.
      missingId: {
        id = R.id.fl_person_data_avatar;
        SettingBar flPersonDataAvatar = rootView.findViewById(id);
        if (flPersonDataAvatar == null) {
          break missingId;
        }

        id = R.id.iv_person_data_avatar;
        AppCompatImageView ivPersonDataAvatar = rootView.findViewById(id);
        if (ivPersonDataAvatar == null) {
          break missingId;
        }

        id = R.id.sb_operate_setting;
        SettingBar sbOperateSetting = rootView.findViewById(id);
        if (sbOperateSetting == null) {
          break missingId;
        }

        id = R.id.sb_pole;
        SettingBar sbPole = rootView.findViewById(id);
        if (sbPole == null) {
          break missingId;
        }

        id = R.id.sb_set_device_mode;
        SettingBar sbSetDeviceMode = rootView.findViewById(id);
        if (sbSetDeviceMode == null) {
          break missingId;
        }

        id = R.id.sb_setting_green_house;
        SettingBar sbSettingGreenHouse = rootView.findViewById(id);
        if (sbSettingGreenHouse == null) {
          break missingId;
        }

        // sb_setting_green_house_camera is a separate id from sb_setting_green_house and is looked
        // up on its own. Both must be present.
        id = R.id.sb_setting_green_house_camera;
        SettingBar sbSettingGreenHouseCamera = rootView.findViewById(id);
        if (sbSettingGreenHouseCamera == null) {
          break missingId;
        }

        id = R.id.sb_walk;
        SettingBar sbWalk = rootView.findViewById(id);
        if (sbWalk == null) {
          break missingId;
        }

        id = R.id.tv_user_name;
        // The last lookup. Reaching the return means all nine views were found.
        TextView tvUserName = rootView.findViewById(id);
        if (tvUserName == null) {
          break missingId;
        }

        // Throws ClassCastException if the tree's root is not a LinearLayout, even though every
        // child lookup succeeded.
        return new WorkerPreSettingActivityBinding((LinearLayout) rootView, flPersonDataAvatar, ivPersonDataAvatar, sbOperateSetting, sbPole, sbSetDeviceMode, sbSettingGreenHouse, sbSettingGreenHouseCamera, sbWalk, tvUserName);
      }
      // getResourceName turns the failing numeric id into its package:type/entry name for the
      // exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
