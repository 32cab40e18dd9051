/*
 * Binds the basic planting-info screen for a greenhouse: a save button, five LinearLayout rows,
 * one editable count field, and six text views for name, length, width, plant type, start time and
 * get time. inflate builds the tree and delegates to bind, which resolves all thirteen children in
 * a fixed order and throws on the first one missing, naming its resource entry. The private
 * constructor only stores the views, so every public field points into the same tree that getRoot
 * returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.evbedor.app.R;
import com.evbedor.widget.view.RegexEditText;

public final class GreenHousePlantingInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llPlantGetTime;

  @NonNull
  public final LinearLayout llPlantStartTime;

  @NonNull
  public final LinearLayout llPlantType;

  @NonNull
  public final LinearLayout llSbGreenHouseName;

  /**
   * Despite the tv prefix, this field is a RegexEditText, an editable field, not a plain TextView.
   */
  @NonNull
  public final RegexEditText tvCount;

  @NonNull
  public final TextView tvGetTime;

  @NonNull
  public final TextView tvGreenHouseLength;

  @NonNull
  public final TextView tvGreenHouseName;

  @NonNull
  public final TextView tvGreenHouseWidth;

  @NonNull
  public final TextView tvPlantType;

  @NonNull
  public final TextView tvStartTime;

  private GreenHousePlantingInfoBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull LinearLayout llCount, @NonNull LinearLayout llPlantGetTime, @NonNull LinearLayout llPlantStartTime,
      @NonNull LinearLayout llPlantType, @NonNull LinearLayout llSbGreenHouseName,
      @NonNull RegexEditText tvCount, @NonNull TextView tvGetTime, @NonNull TextView tvGreenHouseLength,
      @NonNull TextView tvGreenHouseName, @NonNull TextView tvGreenHouseWidth, @NonNull TextView tvPlantType,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.llCount = llCount;
    this.llPlantGetTime = llPlantGetTime;
    this.llPlantStartTime = llPlantStartTime;
    this.llPlantType = llPlantType;
    this.llSbGreenHouseName = llSbGreenHouseName;
    this.tvCount = tvCount;
    this.tvGetTime = tvGetTime;
    this.tvGreenHouseLength = tvGreenHouseLength;
    this.tvGreenHouseName = tvGreenHouseName;
    this.tvGreenHouseWidth = tvGreenHouseWidth;
    this.tvPlantType = tvPlantType;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreenHousePlantingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreenHousePlantingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated from the activity layout. Passing parent only supplies layout params;
    // attachToParent decides whether addView is called.
    View root = inflater.inflate(R.layout.activity_green_house_basic_planting_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreenHousePlantingInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for error reporting. If several views are missing, the exception
    // names the earliest in this sequence; a layout lacking both ll_count and tv_start_time
    // reports ll_count.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_plant_get_time;
      LinearLayout llPlantGetTime = rootView.findViewById(id);
      if (llPlantGetTime == null) {
        break missingId;
      }

      id = R.id.ll_plant_start_time;
      LinearLayout llPlantStartTime = rootView.findViewById(id);
      if (llPlantStartTime == null) {
        break missingId;
      }

      id = R.id.ll_plant_type;
      LinearLayout llPlantType = rootView.findViewById(id);
      if (llPlantType == null) {
        break missingId;
      }

      id = R.id.ll_sb_green_house_name;
      LinearLayout llSbGreenHouseName = rootView.findViewById(id);
      if (llSbGreenHouseName == null) {
        break missingId;
      }

      id = R.id.tv_count;
      // The generic findViewById infers RegexEditText from the assignment. If this ID belongs to a
      // different view type, the result is a ClassCastException here rather than the missing-ID
      // error.
      RegexEditText tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_get_time;
      TextView tvGetTime = rootView.findViewById(id);
      if (tvGetTime == null) {
        break missingId;
      }

      id = R.id.tv_green_house_length;
      TextView tvGreenHouseLength = rootView.findViewById(id);
      if (tvGreenHouseLength == null) {
        break missingId;
      }

      id = R.id.tv_green_house_name;
      TextView tvGreenHouseName = rootView.findViewById(id);
      if (tvGreenHouseName == null) {
        break missingId;
      }

      id = R.id.tv_green_house_width;
      TextView tvGreenHouseWidth = rootView.findViewById(id);
      if (tvGreenHouseWidth == null) {
        break missingId;
      }

      id = R.id.tv_plant_type;
      TextView tvPlantType = rootView.findViewById(id);
      if (tvPlantType == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share the TextView or
      // LinearLayout type, so a swapped pair would still compile and bind the wrong view.
      return new GreenHousePlantingInfoBinding((LinearLayout) rootView, btnSave, llCount,
          llPlantGetTime, llPlantStartTime, llPlantType, llSbGreenHouseName, tvCount, tvGetTime,
          tvGreenHouseLength, tvGreenHouseName, tvGreenHouseWidth, tvPlantType, tvStartTime);
    }
    // Reached only through a break, with id still holding the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
