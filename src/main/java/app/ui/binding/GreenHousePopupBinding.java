/*
 * Binds the green_house_popup layout: a FrameLayout root holding a RecyclerView and a LinearLayout
 * found under the id tv_add_group. Both inflate overloads inflate the layout and route its root
 * through bind, which can also bind a view built elsewhere. bind looks up the two children in a
 * fixed order and throws NullPointerException for the first one missing, so a binding it returns
 * has no null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.app.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class GreenHousePopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout addGroup;

  private GreenHousePopupBinding(@NonNull final FrameLayout root,
      @NonNull final RecyclerView recyclerView, @NonNull final LinearLayout addGroup) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.addGroup = addGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GreenHousePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreenHousePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, addView attaches the root
    // afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.green_house_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreenHousePopupBinding bind(@NonNull View rootView) {
    int id;
    // A break in this labeled block jumps to the exception code below, and id keeps the id whose
    // lookup returned null.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_group;
      LinearLayout addGroup = (LinearLayout) rootView.findViewById(id);
      if (addGroup == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both children are found. A layout whose root is
      // another type fails here with ClassCastException.
      return new GreenHousePopupBinding((FrameLayout) rootView, recyclerView, addGroup);
    }
    // The resource name has the form "package:id/name", e.g.
    // "com.evbedor.app:id/tv_add_group".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
