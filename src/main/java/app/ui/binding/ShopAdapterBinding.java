/*
 * Binds the adapter_shop layout: a LinearLayout root, an ImageView and three TextViews, with the
 * root also exposed as container. The inflate overloads inflate the layout, optionally attach it,
 * and call bind. bind checks each child by ID and builds the instance through the private
 * constructor.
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

public final class ShopAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView gz;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  private ShopAdapterBinding(@NonNull LinearLayout root, @NonNull ImageView logo,
      @NonNull LinearLayout container, @NonNull TextView gz, @NonNull TextView name,
      @NonNull TextView phone) {
    this.root = root;
    this.logo = logo;
    this.container = container;
    this.gz = gz;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShopAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps attaching under this method's control. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.adapter_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopAdapterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // The root is cast after the iv_logo check, so a missing logo is reported first. Otherwise a
      // non-LinearLayout root throws ClassCastException before tv_gz is searched. container and
      // root are the same object.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_gz;
      TextView gz = rootView.findViewById(id);
      if (gz == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      return new ShopAdapterBinding((LinearLayout) rootView, logo, container, gz, name, phone);
    }
    // For example, if tv_phone is absent, the three earlier checks pass, id is left as
    // R.id.tv_phone, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
