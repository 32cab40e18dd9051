/*
 * Binds the item_message_tab_rec layout, whose root is itself a TextView, so the same view serves
 * as both root and text and no child lookup can fail.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class ItemMessageTabRecBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  /**
   * Same object as root.
   */
  @NonNull
  public final TextView text;

  private ItemMessageTabRecBinding(@NonNull TextView root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemMessageTabRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageTabRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching, if requested, uses addView with the given parent.
    View root = inflater.inflate(R.layout.item_message_tab_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTabRecBinding bind(@NonNull View rootView) {
    // With no ids to resolve, the only checks are this null test and the cast below, which throws
    // ClassCastException if the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text = (TextView) rootView;

    return new ItemMessageTabRecBinding((TextView) rootView, text);
  }
}
