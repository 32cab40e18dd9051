/*
 * Holds typed references to the child views of a form screen rooted at a FrameLayout: text inputs,
 * row layouts for time and type choices, an image list, a refresh container and a save button.
 * inflate builds the view tree and passes the root to bind. bind looks up all 17 children by id in
 * a fixed order and either returns a complete holder or throws, naming the first id it could not
 * find. Callers use the public final fields and getRoot.
 */
package app.ui.binding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.evbedor.app.R;
import com.evbedor.widget.view.RegexEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class HelpSellInfoActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * saveButton is a Material Components MaterialButton, so a plain Button at btn_save would fail
   * the typed assignment in bind.
   */
  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final EditText addressEditText;

  /**
   * countEditText is the only input typed as RegexEditText while the others are plain EditText, so
   * a layout change at et_count must keep that widget type.
   */
  @NonNull
  public final RegexEditText countEditText;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final EditText seedlingPriceEditText;

  @NonNull
  public final ImageView locationImage;

  /**
   * The four LinearLayout fields are rows found by id inside the root. None of them is the root,
   * which is a FrameLayout.
   */
  @NonNull
  public final LinearLayout pickTimeLayout;

  @NonNull
  public final LinearLayout plantTimeLayout;

  @NonNull
  public final LinearLayout typeLayout;

  /**
   * zzLayout maps to the id ll_zz.
   */
  @NonNull
  public final LinearLayout zzLayout;

  @NonNull
  public final RecyclerView imageRecycler;

  /**
   * refreshLayout is a SmartRefreshLayout bound to the id smart. Its type must match in the layout
   * or bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView pickTimeText;

  @NonNull
  public final TextView plantTimeText;

  @NonNull
  public final TextView seedlingTypeText;

  /**
   * Private so that bind is the only source of instances, and every argument reaching it has
   * passed a null check.
   */
  private HelpSellInfoActivityBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton saveButton, @NonNull EditText addressEditText,
      @NonNull RegexEditText countEditText, @NonNull EditText messageEditText,
      @NonNull EditText nameEditText, @NonNull EditText phoneEditText,
      @NonNull EditText seedlingPriceEditText, @NonNull ImageView locationImage,
      @NonNull LinearLayout pickTimeLayout, @NonNull LinearLayout plantTimeLayout,
      @NonNull LinearLayout typeLayout, @NonNull LinearLayout zzLayout,
      @NonNull RecyclerView imageRecycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView pickTimeText, @NonNull TextView plantTimeText,
      @NonNull TextView seedlingTypeText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.addressEditText = addressEditText;
    this.countEditText = countEditText;
    this.messageEditText = messageEditText;
    this.nameEditText = nameEditText;
    this.phoneEditText = phoneEditText;
    this.seedlingPriceEditText = seedlingPriceEditText;
    this.locationImage = locationImage;
    this.pickTimeLayout = pickTimeLayout;
    this.plantTimeLayout = plantTimeLayout;
    this.typeLayout = typeLayout;
    this.zzLayout = zzLayout;
    this.imageRecycler = imageRecycler;
    this.refreshLayout = refreshLayout;
    this.pickTimeText = pickTimeText;
    this.plantTimeText = plantTimeText;
    this.seedlingTypeText = seedlingTypeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpSellInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpSellInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so this returns the layout's own root, which bind casts to
    // FrameLayout. Attachment, when requested, happens afterwards through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.help_sell_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpSellInfoActivityBinding bind(@NonNull View rootView) {
    // id sits outside the labeled block so the throw below can read the id of whichever lookup
    // failed.
    int id;
    // Lookups run top to bottom and stop at the first null. Example: if the layout lacks ll_type,
    // the ten earlier views are found, id is set to R.id.ll_type, findViewById returns null, and
    // the exception message ends with that id's resource name.
    missingId: {
      id = R.id.btn_save;
      MaterialButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText addressEditText = rootView.findViewById(id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.et_count;
      RegexEditText countEditText = rootView.findViewById(id);
      if (countEditText == null) {
        break missingId;
      }

      id = R.id.et_msg;
      EditText messageEditText = rootView.findViewById(id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText phoneEditText = rootView.findViewById(id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.et_seedling_price;
      EditText seedlingPriceEditText = rootView.findViewById(id);
      if (seedlingPriceEditText == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView locationImage = rootView.findViewById(id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.ll_pick_time;
      LinearLayout pickTimeLayout = rootView.findViewById(id);
      if (pickTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_plant_time;
      LinearLayout plantTimeLayout = rootView.findViewById(id);
      if (plantTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout typeLayout = rootView.findViewById(id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.ll_zz;
      LinearLayout zzLayout = rootView.findViewById(id);
      if (zzLayout == null) {
        break missingId;
      }

      id = R.id.rec_img;
      RecyclerView imageRecycler = rootView.findViewById(id);
      if (imageRecycler == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_pick_time;
      TextView pickTimeText = rootView.findViewById(id);
      if (pickTimeText == null) {
        break missingId;
      }

      id = R.id.tv_plant_time;
      TextView plantTimeText = rootView.findViewById(id);
      if (plantTimeText == null) {
        break missingId;
      }

      id = R.id.tv_seedling_type;
      TextView seedlingTypeText = rootView.findViewById(id);
      if (seedlingTypeText == null) {
        break missingId;
      }

      // Reached only after all 17 lookups return non-null. A layout root other than FrameLayout
      // makes this cast throw ClassCastException.
      return new HelpSellInfoActivityBinding((FrameLayout) rootView, saveButton, addressEditText,
          countEditText, messageEditText, nameEditText, phoneEditText, seedlingPriceEditText, locationImage, pickTimeLayout, plantTimeLayout, typeLayout, zzLayout, imageRecycler, refreshLayout, pickTimeText, plantTimeText, seedlingTypeText);
    }
    // Builds the message from the failing id's resource name, in package:id/entry form such as one
    // ending in id/et_phone, and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
