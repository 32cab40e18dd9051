/*
 * Binds the personal data layout: a LinearLayout root with a save button, an avatar image, two
 * clickable rows and a phone number text. Inflate produces the root, and bind resolves the five
 * children by id in order. Bind either returns a populated holder or throws for the first missing
 * one. Callers use the public final fields and pass getRoot() to whatever hosts the screen.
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

import com.google.android.material.button.MaterialButton;
import com.evbedor.app.R;

public final class PersonalDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final AppCompatImageView ivPersonDataAvatar;

  @NonNull
  public final LinearLayout llDeleteAccount;

  @NonNull
  public final LinearLayout llMyQr;

  @NonNull
  public final TextView tvPhoneNumber;

  private PersonalDataBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull AppCompatImageView ivPersonDataAvatar,
      @NonNull LinearLayout llDeleteAccount, @NonNull LinearLayout llMyQr,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivPersonDataAvatar = ivPersonDataAvatar;
    this.llDeleteAccount = llDeleteAccount;
    this.llMyQr = llMyQr;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. The returned root has no layout params until
   * something adds it to a container.
   */
  @NonNull
  public static PersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView call below, so a true attachToParent with a null parent
    // fails there with NullPointerException after inflation has already run.
    View root = inflater.inflate(R.layout.personal_data_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // Each lookup overwrites id before testing the result, which is why the code after the block
    // can report exactly the view that was missing. For example, if ll_my_qr is absent, btn_save,
    // iv_person_data_avatar and ll_delete_account have already been found, and id names ll_my_qr.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_person_data_avatar;
      AppCompatImageView ivPersonDataAvatar = rootView.findViewById(id);
      if (ivPersonDataAvatar == null) {
        break missingId;
      }

      id = R.id.ll_delete_account;
      LinearLayout llDeleteAccount = rootView.findViewById(id);
      if (llDeleteAccount == null) {
        break missingId;
      }

      id = R.id.ll_my_qr;
      LinearLayout llMyQr = rootView.findViewById(id);
      if (llMyQr == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so none of the constructor arguments can be
      // null. The root must be a LinearLayout or the cast throws.
      return new PersonalDataBinding((LinearLayout) rootView, btnSave, ivPersonDataAvatar,
          llDeleteAccount, llMyQr, tvPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
