/*
 * Binds the address_controller_activity layout, whose root is a FrameLayout, to fields for a
 * publish button, a RecyclerView and a SmartRefreshLayout. inflate produces the view tree and
 * hands it to bind, which resolves the three children by id in order and throws a
 * NullPointerException with the resource name of the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AddressControllerActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MaterialButton btnPublish;

  @NonNull
  public final RecyclerView recAddress;

  @NonNull
  public final SmartRefreshLayout smart;

  private AddressControllerActivityBinding(@NonNull FrameLayout root,
      @NonNull MaterialButton btnPublish, @NonNull RecyclerView recAddress,
      @NonNull SmartRefreshLayout smart) {
    this.root = root;
    this.btnPublish = btnPublish;
    this.recAddress = recAddress;
    this.smart = smart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddressControllerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressControllerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true; the parent only supplies layout params
    // and addView below does the attaching.
    View root = inflater.inflate(R.layout.address_controller_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressControllerActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_publish;
      MaterialButton btnPublish = rootView.findViewById(id);
      if (btnPublish == null) {
        break missingId;
      }

      // The recAddress field is filled from the view with id rec_goods, so the layout must declare
      // that id, not one matching the field name.
      id = R.id.rec_goods;
      RecyclerView recAddress = rootView.findViewById(id);
      if (recAddress == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout smart = rootView.findViewById(id);
      if (smart == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; the cast requires the layout root to be a
      // FrameLayout.
      return new AddressControllerActivityBinding((FrameLayout) rootView, btnPublish, recAddress,
          smart);
    }
    // getResourceName turns the int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
