/*
 * Binds the merchant_in_activity layout: a FrameLayout root and twelve children found by id, among
 * them a save button, three text inputs, two icons, two LinearLayouts, a SmartRefreshLayout and
 * three text views. Both inflate overloads inflate the layout and pass its root to bind, which can
 * also be used on a view that already exists. bind looks up the children one by one in a fixed
 * order and stops at the first missing one by throwing NullPointerException with that id's
 * resource name. A binding it returns therefore has every field non-null. The root is cast to
 * FrameLayout only after all twelve lookups succeed.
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

import com.google.android.material.button.MaterialButton;
import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class MerchantInActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final EditText addressDetailInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText userNameInput;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView zzIcon;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final LinearLayout zzLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView gmText;

  @NonNull
  public final TextView noticeText;

  /**
   * Private, so instances come only from bind, which passes the views only after all of them have
   * been found.
   */
  private MerchantInActivityBinding(@NonNull final FrameLayout root,
      @NonNull final MaterialButton saveButton, @NonNull final EditText addressDetailInput,
      @NonNull final EditText phoneInput, @NonNull final EditText userNameInput,
      @NonNull final ImageView deleteIcon, @NonNull final ImageView zzIcon,
      @NonNull final LinearLayout typeLayout, @NonNull final LinearLayout zzLayout,
      @NonNull final SmartRefreshLayout refreshLayout, @NonNull final TextView areaText,
      @NonNull final TextView gmText, @NonNull final TextView noticeText) {
    this.root = root;
    this.saveButton = saveButton;
    this.addressDetailInput = addressDetailInput;
    this.phoneInput = phoneInput;
    this.userNameInput = userNameInput;
    this.deleteIcon = deleteIcon;
    this.zzIcon = zzIcon;
    this.typeLayout = typeLayout;
    this.zzLayout = zzLayout;
    this.refreshLayout = refreshLayout;
    this.areaText = areaText;
    this.gmText = gmText;
    this.noticeText = noticeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MerchantInActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantInActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false here, and the root is attached with addView only when
    // attachToParent is true. That path needs a non-null parent. When a parent is given but
    // attachToParent is false, the parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.merchant_in_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantInActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, and id keeps the id of the view that
    // was not found. The exception message is built from that id after the block.
    missingId: {
      // Lookups run in the order btn_save, et_address_detail, et_phone, et_user_name, iv_delete,
      // iv_zz, ll_type, ll_zz, smart, tv_area, tv_gm, tv_notice. If only tv_notice is absent,
      // eleven lookups succeed and id is R.id.tv_notice when the block exits. If several views are
      // absent, only the first one in this order is reported.
      id = R.id.btn_save;
      MaterialButton saveButton = (MaterialButton) rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.et_address_detail;
      EditText addressDetailInput = (EditText) rootView.findViewById(id);
      if (addressDetailInput == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText phoneInput = (EditText) rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText userNameInput = (EditText) rootView.findViewById(id);
      if (userNameInput == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteIcon = (ImageView) rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_zz;
      ImageView zzIcon = (ImageView) rootView.findViewById(id);
      if (zzIcon == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout typeLayout = (LinearLayout) rootView.findViewById(id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.ll_zz;
      LinearLayout zzLayout = (LinearLayout) rootView.findViewById(id);
      if (zzLayout == null) {
        break missingId;
      }

      // The cast assumes the view with id smart is a SmartRefreshLayout. A view of another type
      // under that id throws ClassCastException here rather than being reported as missing.
      id = R.id.smart;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView areaText = (TextView) rootView.findViewById(id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.tv_gm;
      TextView gmText = (TextView) rootView.findViewById(id);
      if (gmText == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView noticeText = (TextView) rootView.findViewById(id);
      if (noticeText == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens last, so a missing child is reported before a
      // wrong root type.
      return new MerchantInActivityBinding((FrameLayout) rootView, saveButton, addressDetailInput, phoneInput, userNameInput, deleteIcon, zzIcon, typeLayout, zzLayout, refreshLayout, areaText, gmText, noticeText);
    }
    // The resource name turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
