/*
 * Binds the jszd_info_activity screen: a FrameLayout root holding a MaterialButton, three
 * EditTexts, an ImageView, four LinearLayouts, a RecyclerView and three TextViews. The inflate
 * overloads create the tree and pass it to bind, which resolves all thirteen children by ID and
 * refuses to build the binding if any one is missing. Callers then use fixed, typed references
 * instead of repeated findViewById calls.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.evbedor.app.R;

public final class JszdInfoActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final EditText etGreenHouseName;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llAddressArea;

  @NonNull
  public final LinearLayout llGreenHouseType;

  @NonNull
  public final LinearLayout llPlantTime;

  @NonNull
  public final LinearLayout llPlantType;

  @NonNull
  public final RecyclerView recImg;

  /**
   * Typed as EditText, so the view with ID tv_location must be an EditText or a subclass;
   * otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final EditText tvLocation;

  @NonNull
  public final TextView tvPlantTime;

  @NonNull
  public final TextView tvPlantType;

  @NonNull
  public final TextView tvType;

  /**
   * Arguments follow the field order, and bind passes them in that same order, so adding a view
   * means updating the field, this constructor and bind together.
   */
  private JszdInfoActivityBinding(@NonNull FrameLayout root, @NonNull MaterialButton btnSave,
      @NonNull EditText etGreenHouseName, @NonNull EditText etMsg,
      @NonNull ImageView ivLocation, @NonNull LinearLayout llAddressArea,
      @NonNull LinearLayout llGreenHouseType, @NonNull LinearLayout llPlantTime,
      @NonNull LinearLayout llPlantType, @NonNull RecyclerView recImg,
      @NonNull EditText tvLocation, @NonNull TextView tvPlantTime,
      @NonNull TextView tvPlantType, @NonNull TextView tvType) {
    this.root = root;
    this.btnSave = btnSave;
    this.etGreenHouseName = etGreenHouseName;
    this.etMsg = etMsg;
    this.ivLocation = ivLocation;
    this.llAddressArea = llAddressArea;
    this.llGreenHouseType = llGreenHouseType;
    this.llPlantTime = llPlantTime;
    this.llPlantType = llPlantType;
    this.recImg = recImg;
    this.tvLocation = tvLocation;
    this.tvPlantTime = tvPlantTime;
    this.tvPlantType = tvPlantType;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static JszdInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JszdInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but not attached, so attaching
    // happens at most once, below, and only when requested. A true attachToParent with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.jszd_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JszdInfoActivityBinding bind(@NonNull View rootView) {
    // Remember the first required view that is missing and report it below.
    int id;
    // Each of the thirteen lookups either yields a non-null view or records its ID and leaves the
    // block, so the exception always names the first missing ID in field order. With btn_save
    // present and et_green_house_name absent, nothing further is searched and the message names
    // et_green_house_name.
    missingId: {
      MaterialButton btnSave = rootView.findViewById(R.id.btn_save);
      if (btnSave == null) {
        id = R.id.btn_save;
        break missingId;
      }
      EditText etGreenHouseName = rootView.findViewById(R.id.et_green_house_name);
      if (etGreenHouseName == null) {
        id = R.id.et_green_house_name;
        break missingId;
      }
      EditText etMsg = rootView.findViewById(R.id.et_msg);
      if (etMsg == null) {
        id = R.id.et_msg;
        break missingId;
      }
      ImageView ivLocation = rootView.findViewById(R.id.iv_location);
      if (ivLocation == null) {
        id = R.id.iv_location;
        break missingId;
      }
      LinearLayout llAddressArea = rootView.findViewById(R.id.ll_address_area);
      if (llAddressArea == null) {
        id = R.id.ll_address_area;
        break missingId;
      }
      LinearLayout llGreenHouseType = rootView.findViewById(R.id.ll_green_house_type);
      if (llGreenHouseType == null) {
        id = R.id.ll_green_house_type;
        break missingId;
      }
      LinearLayout llPlantTime = rootView.findViewById(R.id.ll_plant_time);
      if (llPlantTime == null) {
        id = R.id.ll_plant_time;
        break missingId;
      }
      LinearLayout llPlantType = rootView.findViewById(R.id.ll_plant_type);
      if (llPlantType == null) {
        id = R.id.ll_plant_type;
        break missingId;
      }
      RecyclerView recImg = rootView.findViewById(R.id.rec_img);
      if (recImg == null) {
        id = R.id.rec_img;
        break missingId;
      }
      EditText tvLocation = rootView.findViewById(R.id.tv_location);
      if (tvLocation == null) {
        id = R.id.tv_location;
        break missingId;
      }
      TextView tvPlantTime = rootView.findViewById(R.id.tv_plant_time);
      if (tvPlantTime == null) {
        id = R.id.tv_plant_time;
        break missingId;
      }
      TextView tvPlantType = rootView.findViewById(R.id.tv_plant_type);
      if (tvPlantType == null) {
        id = R.id.tv_plant_type;
        break missingId;
      }
      TextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        id = R.id.tv_type;
        break missingId;
      }
      // The root is cast to FrameLayout only after every child is found, so a wrong root type
      // surfaces as a ClassCastException rather than as the missing-view message.
      return new JszdInfoActivityBinding((FrameLayout) rootView, btnSave, etGreenHouseName, etMsg, ivLocation, llAddressArea, llGreenHouseType, llPlantTime, llPlantType, recImg, tvLocation, tvPlantTime, tvPlantType, tvType);
    }
    // Resolves the numeric ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
