/*
 * Holds typed references to the views of the adapter_buy_sell_info layout. inflate builds the view
 * tree and passes it to bind, which looks up one image and three text views by id and throws a
 * NullPointerException naming the first id it cannot find, so an instance exists only when every
 * view is present.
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

public final class AdapterBuySellInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same object as root: bind casts the root view instead of looking up a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView typeName;

  private AdapterBuySellInfoBinding(@NonNull LinearLayout root,
      @NonNull ImageView img, @NonNull LinearLayout container, @NonNull TextView price,
      @NonNull TextView time, @NonNull TextView typeName) {
    this.root = root;
    this.img = img;
    this.container = container;
    this.price = price;
    this.time = time;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterBuySellInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBuySellInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attaching is done
    // below by addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_buy_sell_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBuySellInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out of the labeled block with id still
    // naming the missing view; views after it are then not checked.
    missingId: {
      id = R.id.iv_price;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView typeName = rootView.findViewById(id);
      if (typeName == null) {
        break missingId;
      }

      return new AdapterBuySellInfoBinding((LinearLayout) rootView, img, container, price, time,
          typeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
