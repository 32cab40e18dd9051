/*
 * Wraps the copy_activity1 layout, which exposes only its LinearLayout root. Both inflate
 * overloads lead to bind, which checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class CopyActivity1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private CopyActivity1Binding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CopyActivity1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyActivity1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.copy_activity1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does no child lookups, so the explicit null check below is the only step that rejects bad
   * input before the cast.
   */
  @NonNull
  public static CopyActivity1Binding bind(@NonNull View rootView) {
    // With no findViewById call on rootView, a null would otherwise pass through the cast
    // silently; this makes it fail at once with a named NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a LinearLayout throws a ClassCastException here.
    return new CopyActivity1Binding((LinearLayout) rootView);
  }
}
