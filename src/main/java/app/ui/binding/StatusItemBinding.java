/*
 * Wraps the status_item layout, whose root is itself an AppCompatTextView, so text and the root
 * are the same view. The inflate overloads inflate the layout and pass its root to bind. bind does
 * no child lookups; it only checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class StatusItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView text;

  private StatusItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the text view itself rather than parent, so the cast in bind
    // applies to the right view.
    View root = inflater.inflate(R.layout.status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusItemBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check a null root would yield a holder
    // whose non-null fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text and rootView are the same object; a root that is not an AppCompatTextView throws
    // ClassCastException here.
    AppCompatTextView text = (AppCompatTextView) rootView;

    return new StatusItemBinding((AppCompatTextView) rootView, text);
  }
}
