/*
 * Binds a layout, R.layout.item_tab_rec, whose root is itself a TextView, so there are no child
 * lookups and no missing-id path. bind checks for null and casts the root.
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

public final class TabRecItemBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  /**
   * The same object as root, exposed publicly because root is private.
   */
  @NonNull
  public final TextView text;

  private TabRecItemBinding(@NonNull TextView root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static TabRecItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabRecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false for the inflater; the addView below attaches on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_tab_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabRecItemBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException named rootView, even though the parameter is marked
    // non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    TextView text = (TextView) rootView;

    return new TabRecItemBinding((TextView) rootView, text);
  }
}
