/*
 * Wraps the copy_fragment layout, whose only referenced view is its root LinearLayout; inflate
 * builds the tree and bind casts the root, with no child lookups.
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

public final class CopyFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CopyFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params; addView then attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.copy_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopyFragmentBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check on the input; a root of another class fails
    // the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CopyFragmentBinding((LinearLayout) rootView);
  }
}
