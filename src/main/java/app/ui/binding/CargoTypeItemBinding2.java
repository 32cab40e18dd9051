/*
 * Wraps the item_cargo_type layout: a LinearLayout root, an icon and a text view found by id. Both
 * inflate overloads inflate the layout and hand its root to bind, and bind can also be called on a
 * view that already exists. bind checks for every required child before it builds the instance, so
 * a binding it returns never holds a null view. The container field and the root refer to the same
 * LinearLayout object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbedor.app.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CargoTypeItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView typeText;

  private CargoTypeItemBinding2(@NonNull final LinearLayout root,
      @NonNull final ImageView typeIcon, @NonNull final LinearLayout container,
      @NonNull final TextView typeText) {
    this.root = root;
    this.typeIcon = typeIcon;
    this.container = container;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CargoTypeItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargoTypeItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the root is added
    // afterwards with addView, so parent must be non-null in that case. A non-null parent still
    // lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.item_cargo_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargoTypeItemBinding2 bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the exception below, with id still
    // holding the id that failed. For example, if iv_type is found but tv_type is not, id is
    // R.id.tv_type when the block exits.
    missingId: {
      id = R.id.iv_type;
      ImageView typeIcon = (ImageView) rootView.findViewById(id);
      if (typeIcon == null) {
        break missingId;
      }

      // No lookup is needed here, because container is the root itself cast to LinearLayout. The
      // cast throws ClassCastException if the layout's root is some other type.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_type;
      TextView typeText = (TextView) rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      return new CargoTypeItemBinding2((LinearLayout) rootView, typeIcon, container, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
