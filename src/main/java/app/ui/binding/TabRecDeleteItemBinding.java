/*
 * Binds a tab item layout: a LinearLayout root with an icon ImageView and a TextView, plus the
 * root exposed a second time as tabContainer. Both inflate overloads pass the tree to bind. bind
 * finds the icon and the text by ID and builds the binding through the private constructor.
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

public final class TabRecDeleteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  /**
   * Always the same object as rootView; it comes from a cast in bind rather than from a lookup by
   * ID.
   */
  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TextView tabText;

  private TabRecDeleteItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabIcon,
      @NonNull LinearLayout tabContainer, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabContainer = tabContainer;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabRecDeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabRecDeleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the root gets the parent's layout params;
    // addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tab_rec_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabRecDeleteItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_tab;
      ImageView tabIcon = rootView.findViewById(id);
      if (tabIcon == null) {
        break missingId;
      }

      // This step has no lookup to fail, so id is not updated; a root that is not a LinearLayout
      // throws a ClassCastException here, before tv_tab is checked.
      LinearLayout tabContainer = (LinearLayout) rootView;

      id = R.id.tv_tab;
      TextView tabText = rootView.findViewById(id);
      if (tabText == null) {
        break missingId;
      }

      return new TabRecDeleteItemBinding((LinearLayout) rootView, tabIcon, tabContainer, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
