/*
 * Maps the greenhouse_baseic_info_activity layout to ten typed view fields under a FrameLayout
 * root: a MaterialButton, two EditTexts, two RegexEditTexts, three LinearLayouts, a SwitchButton
 * and a TextView. inflate turns the layout resource into a view tree and passes its root to bind,
 * which resolves every field in declaration order. All fields are final, so a binding keeps
 * pointing at the one tree it was built from; a new inflate or bind call is needed for another
 * tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.evbedor.app.R;
import com.evbedor.widget.view.RegexEditText;
import com.evbedor.widget.view.SwitchButton;

public final class GreenhouseBasicInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final EditText detailAddressInput;

  @NonNull
  public final RegexEditText lengthInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final RegexEditText widthInput;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout newBuildLayout;

  @NonNull
  public final LinearLayout scanOldLayout;

  @NonNull
  public final SwitchButton newGreenhouseSwitch;

  @NonNull
  public final TextView addressText;

  /**
   * Only bind calls this, and the parameter order follows the lookup order. Several arguments
   * share a type (two EditText, two RegexEditText, three LinearLayout), so swapping any of them
   * would still compile but wire the wrong views to the fields.
   */
  private GreenhouseBasicInfoBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton saveButton, @NonNull EditText detailAddressInput,
      @NonNull RegexEditText lengthInput, @NonNull EditText nameInput,
      @NonNull RegexEditText widthInput, @NonNull LinearLayout addressLayout,
      @NonNull LinearLayout newBuildLayout, @NonNull LinearLayout scanOldLayout,
      @NonNull SwitchButton newGreenhouseSwitch, @NonNull TextView addressText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.detailAddressInput = detailAddressInput;
    this.lengthInput = lengthInput;
    this.nameInput = nameInput;
    this.widthInput = widthInput;
    this.addressLayout = addressLayout;
    this.newBuildLayout = newBuildLayout;
    this.scanOldLayout = scanOldLayout;
    this.newGreenhouseSwitch = newGreenhouseSwitch;
    this.addressText = addressText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreenhouseBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreenhouseBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is referenced by its resource name exactly as spelled. R.layout fields follow the
    // XML file names, so renaming the file means changing this reference too.
    View root = inflater.inflate(R.layout.greenhouse_baseic_info_activity, parent, false);
    // The inflater was told not to attach, so attaching happens only here. Calling with
    // attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreenhouseBasicInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_save;
      MaterialButton saveButton = (MaterialButton) rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.et_green_house_detail_address;
      EditText detailAddressInput = (EditText) rootView.findViewById(id);
      if (detailAddressInput == null) {
        break missingId;
      }

      id = R.id.et_green_house_length;
      // The cast requires the view at et_green_house_length to be a RegexEditText or subclass. A
      // plain EditText there throws a ClassCastException rather than the missing-view exception;
      // the same holds for et_green_house_width.
      RegexEditText lengthInput = (RegexEditText) rootView.findViewById(id);
      if (lengthInput == null) {
        break missingId;
      }

      id = R.id.et_green_house_name;
      EditText nameInput = (EditText) rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.et_green_house_width;
      RegexEditText widthInput = (RegexEditText) rootView.findViewById(id);
      if (widthInput == null) {
        break missingId;
      }

      id = R.id.ll_green_house_address;
      LinearLayout addressLayout = (LinearLayout) rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.ll_is_new_build_green_house;
      LinearLayout newBuildLayout = (LinearLayout) rootView.findViewById(id);
      if (newBuildLayout == null) {
        break missingId;
      }

      id = R.id.ll_scan_old_device;
      LinearLayout scanOldLayout = (LinearLayout) rootView.findViewById(id);
      if (scanOldLayout == null) {
        break missingId;
      }

      id = R.id.sb_is_new_green_house;
      SwitchButton newGreenhouseSwitch = (SwitchButton) rootView.findViewById(id);
      if (newGreenhouseSwitch == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = (TextView) rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      // The root cast expects a FrameLayout at the top of the inflated or passed tree. Binding a
      // view of another type throws a ClassCastException here, after all the lookups have
      // succeeded.
      return new GreenhouseBasicInfoBinding((FrameLayout) rootView, saveButton, detailAddressInput,
          lengthInput, nameInput, widthInput, addressLayout, newBuildLayout, scanOldLayout,
          newGreenhouseSwitch, addressText);
    }
    // If the first eight lookups succeed and sb_is_new_green_house is absent, id is
    // R.id.sb_is_new_green_house here and tv_address is never checked. So even when several views
    // are absent, only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
