/*
 * Binds a swipeable list row whose root is a SwipeMenuView, exposing its drag handle, menu item
 * container, delete text and menu text. Both inflate overloads build the view tree and hand it to
 * bind, which casts the root and then resolves four children, stopping at the first missing one.
 * The root is exposed twice, through getRoot and through the public swipeMenuView field, and both
 * refer to the same object.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.app.widget.SwipeMenuView;

public final class GreenHouseItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuView rootView;

  @NonNull
  public final SwipeMenuView swipeMenuView;

  @NonNull
  public final AppCompatImageView ivDrag;

  @NonNull
  public final LinearLayout llMenuItem;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final AppCompatTextView tvMenuText;

  private GreenHouseItemBinding(@NonNull SwipeMenuView rootView, @NonNull SwipeMenuView swipeMenuView,
      @NonNull AppCompatImageView ivDrag, @NonNull LinearLayout llMenuItem, @NonNull TextView tvDelete,
      @NonNull AppCompatTextView tvMenuText) {
    this.rootView = rootView;
    this.swipeMenuView = swipeMenuView;
    this.ivDrag = ivDrag;
    this.llMenuItem = llMenuItem;
    this.tvDelete = tvDelete;
    this.tvMenuText = tvMenuText;
  }

  @Override
  @NonNull
  public SwipeMenuView getRoot() {
    return rootView;
  }

  @NonNull
  public static GreenHouseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreenHouseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.green_house_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreenHouseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before any ID is checked. swipeMenuView never reaches the missing-ID
      // path.
      SwipeMenuView swipeMenuView = (SwipeMenuView) rootView;

      id = R.id.iv_drag;
      AppCompatImageView ivDrag = rootView.findViewById(id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.ll_menu_item;
      LinearLayout llMenuItem = rootView.findViewById(id);
      if (llMenuItem == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so these views may be nested at
      // any depth within the row.
      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_menu_text;
      AppCompatTextView tvMenuText = rootView.findViewById(id);
      if (tvMenuText == null) {
        break missingId;
      }

      return new GreenHouseItemBinding((SwipeMenuView) rootView, swipeMenuView, ivDrag, llMenuItem,
          tvDelete, tvMenuText);
    }
    // The message shows the entry name of whichever of the four IDs failed, for example iv_drag if
    // the handle is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
