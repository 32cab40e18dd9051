/*
 * Wraps a layout whose root is itself a RecyclerView. inflate builds the view and hands it to
 * bind, which casts the root and stores it twice: once as the private root returned by getRoot,
 * and once as the public recyclerView field.
 */
package app.ui.binding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.app.R;

import androidx.viewbinding.ViewBinding;

public final class BottomSelectDialogBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private BottomSelectDialogBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent, and bind
    // needs that root. The parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.bottem_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSelectDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root view itself is the list. A root of any other type
    // fails this cast with ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new BottomSelectDialogBinding((RecyclerView) rootView, recyclerView);
  }
}
