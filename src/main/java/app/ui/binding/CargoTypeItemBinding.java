/*
 * Binds the cargo-type list item layout to typed fields for its icon, title text and description
 * text, with llType referring to the layout root itself. inflate creates the tree and delegates to
 * bind. bind checks each required child in order and throws, naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class CargoTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeDesc;

  private CargoTypeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivType,
      @NonNull LinearLayout llType, @NonNull TextView tvType, @NonNull TextView tvTypeDesc) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.llType = llType;
    this.tvType = tvType;
    this.tvTypeDesc = tvTypeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargoTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; if attachToParent is true, the root is then added to parent, which must
    // not be null.
    View root = inflater.inflate(R.layout.item_cargo_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      // llType is the root cast, not a child lookup, so it needs no null check and cannot trigger
      // the missing-ID error. A root that is not a LinearLayout throws ClassCastException instead.
      LinearLayout llType = (LinearLayout) rootView;

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_desc;
      TextView tvTypeDesc = rootView.findViewById(id);
      if (tvTypeDesc == null) {
        break missingId;
      }

      return new CargoTypeItemBinding((LinearLayout) rootView, ivType, llType, tvType, tvTypeDesc);
    }
    // Reached only through a break. At that point id holds the last ID assigned, which is the
    // lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
