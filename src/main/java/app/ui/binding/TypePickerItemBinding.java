/*
 * Binds the type_picker_item layout, whose root is itself an AppCompatTextView. No child lookups
 * are done, so the root field and the textView field hold the same object. Both inflate overloads
 * inflate the layout and pass the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.evbedor.app.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class TypePickerItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView root;

  @NonNull
  public final AppCompatTextView textView;

  private TypePickerItemBinding(@NonNull final AppCompatTextView root,
      @NonNull final AppCompatTextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return root;
  }

  @NonNull
  public static TypePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the root. When attachToParent is true, addView attaches it
    // afterwards, so parent must be non-null then.
    View root = inflater.inflate(R.layout.type_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypePickerItemBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only rejection of a null view, and it
    // throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not an AppCompatTextView throws ClassCastException here.
    AppCompatTextView textView = (AppCompatTextView) rootView;

    return new TypePickerItemBinding((AppCompatTextView) rootView, textView);
  }
}
