/*
 * Binds the edit_address_activity layout to typed fields: two RegexEditText inputs, a plain
 * EditText, a Switch, a TextView and a MaterialButton under a FrameLayout root. Callers reach it
 * through inflate, which delegates to bind, or call bind directly on an existing root view. bind
 * resolves the six views in a fixed order and either returns a fully populated binding or throws a
 * NullPointerException naming the first absent ID. The FrameLayout cast of the root is performed
 * only when the binding is constructed, after the lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.evbedor.app.R;
import com.evbedor.widget.view.RegexEditText;

public final class EditAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnPublish;

  /**
   * A custom EditText type; the generic findViewById result is cast on assignment, so a plain
   * EditText with this ID fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final RegexEditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RegexEditText etPhone;

  @NonNull
  public final Switch switchDefault;

  @NonNull
  public final TextView tvArea;

  private EditAddressBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnPublish,
      @NonNull RegexEditText etAddress, @NonNull EditText etName,
      @NonNull RegexEditText etPhone, @NonNull Switch switchDefault,
      @NonNull TextView tvArea) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.switchDefault = switchDefault;
    this.tvArea = tvArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root keeps whatever layout params inflation gives it
    // without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; passing true here would return the parent,
    // not the form's root.
    View root = inflater.inflate(R.layout.edit_address_activity, parent, false);
    // Calling with attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_publish;
      MaterialButton btnPublish = rootView.findViewById(id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.et_address;
      RegexEditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      RegexEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.switch_default;
      Switch switchDefault = rootView.findViewById(id);
      if (switchDefault == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      // The root cast happens only here, after all six lookups succeed, so a root of the wrong
      // type is reported only when every child exists.
      return new EditAddressBinding((FrameLayout) rootView, btnPublish, etAddress, etName, etPhone,
          switchDefault, tvArea);
    }
    // If et_name is missing, id was last set to R.id.et_name before the break and the message ends
    // with that resource's name; later IDs such as et_phone are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
