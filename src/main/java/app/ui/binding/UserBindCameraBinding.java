/*
 * Binds the activity_user_bind_camera layout to typed fields, mixing platform views with the
 * custom SettingBar and SwitchButton widgets under a LinearLayout root. inflate creates the tree
 * and hands its root to bind, and bind can also take a root inflated elsewhere. bind looks up nine
 * IDs in order and constructs the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first absent ID. The root is cast to LinearLayout only at
 * construction, after every lookup has succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.layout.SettingBar;
import com.evbedor.widget.view.SwitchButton;

public final class UserBindCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView despite its btn prefix, so only TextView methods are available without a
   * cast.
   */
  @NonNull
  public final TextView btnBindGreenHouse;

  @NonNull
  public final EditText etGreenHouseName;

  @NonNull
  public final LinearLayout llExecuCount;

  @NonNull
  public final LinearLayout llSbGreenHouseName;

  /**
   * sbGreenHouseName, sbNetMode and sbType are SettingBar views while sbOneTime is a SwitchButton;
   * the shared prefix does not mean a shared type.
   */
  @NonNull
  public final SettingBar sbGreenHouseName;

  @NonNull
  public final SettingBar sbNetMode;

  @NonNull
  public final SwitchButton sbOneTime;

  @NonNull
  public final SettingBar sbType;

  @NonNull
  public final TextView tvGreenHouseName;

  private UserBindCameraBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBindGreenHouse, @NonNull EditText etGreenHouseName,
      @NonNull LinearLayout llExecuCount, @NonNull LinearLayout llSbGreenHouseName,
      @NonNull SettingBar sbGreenHouseName, @NonNull SettingBar sbNetMode,
      @NonNull SwitchButton sbOneTime, @NonNull SettingBar sbType,
      @NonNull TextView tvGreenHouseName) {
    this.rootView = rootView;
    this.btnBindGreenHouse = btnBindGreenHouse;
    this.etGreenHouseName = etGreenHouseName;
    this.llExecuCount = llExecuCount;
    this.llSbGreenHouseName = llSbGreenHouseName;
    this.sbGreenHouseName = sbGreenHouseName;
    this.sbNetMode = sbNetMode;
    this.sbOneTime = sbOneTime;
    this.sbType = sbType;
    this.tvGreenHouseName = tvGreenHouseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBindCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBindCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToRoot false keeps the returned view as the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_user_bind_camera, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBindCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_bind_green_house;
      TextView btnBindGreenHouse = rootView.findViewById(id);
      if (btnBindGreenHouse == null) {
        break missingId;
      }

      id = R.id.et_green_house_name;
      EditText etGreenHouseName = rootView.findViewById(id);
      if (etGreenHouseName == null) {
        break missingId;
      }

      id = R.id.ll_execu_count;
      LinearLayout llExecuCount = rootView.findViewById(id);
      if (llExecuCount == null) {
        break missingId;
      }

      // ll_sb_green_house_name and sb_green_house_name are separate IDs and both are required;
      // dropping either from the layout makes bind throw.
      id = R.id.ll_sb_green_house_name;
      LinearLayout llSbGreenHouseName = rootView.findViewById(id);
      if (llSbGreenHouseName == null) {
        break missingId;
      }

      id = R.id.sb_green_house_name;
      SettingBar sbGreenHouseName = rootView.findViewById(id);
      if (sbGreenHouseName == null) {
        break missingId;
      }

      id = R.id.sb_net_mode;
      SettingBar sbNetMode = rootView.findViewById(id);
      if (sbNetMode == null) {
        break missingId;
      }

      id = R.id.sb_one_time;
      // Assigned as SwitchButton through findViewById's generic return, so a different view type
      // with this ID fails with ClassCastException, not the missing-view message.
      SwitchButton sbOneTime = rootView.findViewById(id);
      if (sbOneTime == null) {
        break missingId;
      }

      id = R.id.sb_type;
      SettingBar sbType = rootView.findViewById(id);
      if (sbType == null) {
        break missingId;
      }

      id = R.id.tv_green_house_name;
      TextView tvGreenHouseName = rootView.findViewById(id);
      if (tvGreenHouseName == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new UserBindCameraBinding((LinearLayout) rootView, btnBindGreenHouse, etGreenHouseName,
          llExecuCount, llSbGreenHouseName, sbGreenHouseName, sbNetMode, sbOneTime, sbType,
          tvGreenHouseName);
    }
    // With sb_net_mode missing, the last assignment before the break set id to R.id.sb_net_mode,
    // so the message names it and sb_one_time onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
