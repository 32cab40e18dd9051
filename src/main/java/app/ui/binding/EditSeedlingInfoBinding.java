/*
 * Wraps the edit_seedling_info_activity layout, whose root is a FrameLayout. It exposes a button,
 * four text inputs, two images, an inner FrameLayout, a RecyclerView, a SmartRefreshLayout and
 * three TextViews. inflate builds the tree and passes it to bind. bind resolves all thirteen ids
 * in turn and stops at the first that is not found, reporting it by name; otherwise it constructs
 * the binding through the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every public field is final and assigned once in the private constructor, so code holding an
 * instance always sees the same view objects.
 */
public final class EditSeedlingInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final EditText ggmsEdit;

  @NonNull
  public final EditText jjEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText seedlingPriceEdit;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView faceImage;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RecyclerView imageRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView cargoText;

  @NonNull
  public final TextView cargoTypeText;

  private EditSeedlingInfoBinding(@NonNull FrameLayout root,
      @NonNull MaterialButton saveButton, @NonNull EditText ggmsEdit,
      @NonNull EditText jjEdit, @NonNull EditText nameEdit,
      @NonNull EditText seedlingPriceEdit, @NonNull ImageView deleteImage,
      @NonNull ImageView faceImage, @NonNull FrameLayout contentLayout,
      @NonNull RecyclerView imageRecycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView ageText, @NonNull TextView cargoText,
      @NonNull TextView cargoTypeText) {
    this.root = root;
    this.saveButton = saveButton;
    this.ggmsEdit = ggmsEdit;
    this.jjEdit = jjEdit;
    this.nameEdit = nameEdit;
    this.seedlingPriceEdit = seedlingPriceEdit;
    this.deleteImage = deleteImage;
    this.faceImage = faceImage;
    this.contentLayout = contentLayout;
    this.imageRecycler = imageRecycler;
    this.refreshLayout = refreshLayout;
    this.ageText = ageText;
    this.cargoText = cargoText;
    this.cargoTypeText = cargoTypeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditSeedlingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSeedlingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, and adding to the parent happens separately
    // afterwards. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_seedling_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSeedlingInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in this order. With both btn_save and tv_age missing, the message names
      // btn_save.
      id = R.id.btn_save;
      MaterialButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.et_ggms;
      EditText ggmsEdit = rootView.findViewById(id);
      if (ggmsEdit == null) {
        break missingId;
      }

      id = R.id.et_jj;
      EditText jjEdit = rootView.findViewById(id);
      if (jjEdit == null) {
        break missingId;
      }

      id = R.id.et_m_name;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.et_seedling_price;
      EditText seedlingPriceEdit = rootView.findViewById(id);
      if (seedlingPriceEdit == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageView faceImage = rootView.findViewById(id);
      if (faceImage == null) {
        break missingId;
      }

      // contentLayout is found by the id ll_root rather than taken from rootView. Because
      // findViewById also checks the view it is called on, this lookup returns the root itself
      // when the root carries that id.
      id = R.id.ll_root;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rec_img;
      RecyclerView imageRecycler = rootView.findViewById(id);
      if (imageRecycler == null) {
        break missingId;
      }

      // The declared type is SmartRefreshLayout, so the view found under id smart must be an
      // instance of it. Otherwise the assignment from the generic findViewById throws
      // ClassCastException.
      id = R.id.smart;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView ageText = rootView.findViewById(id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.tv_cargo;
      TextView cargoText = rootView.findViewById(id);
      if (cargoText == null) {
        break missingId;
      }

      id = R.id.tv_cargo_type;
      TextView cargoTypeText = rootView.findViewById(id);
      if (cargoTypeText == null) {
        break missingId;
      }

      // The root cast to FrameLayout runs only after all thirteen lookups succeed, so a root of
      // another type fails here and not earlier.
      return new EditSeedlingInfoBinding((FrameLayout) rootView, saveButton, ggmsEdit, jjEdit,
          nameEdit, seedlingPriceEdit, deleteImage, faceImage, contentLayout, imageRecycler,
          refreshLayout, ageText, cargoText, cargoTypeText);
    }
    // This is the only way out of the labeled block besides the return. id names the view that was
    // not found, and getResourceName converts it to text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
