/*
 * Binds a layout made of a single TextView root, exposed both by getRoot and by the weekText
 * field. bind needs no lookups; it only rejects null and casts.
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

public final class WeekFlexItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView weekText;

  private WeekFlexItemBinding(@NonNull TextView rootView, @NonNull TextView weekText) {
    this.rootView = rootView;
    this.weekText = weekText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekFlexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekFlexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; if attachToParent is true the TextView is then added to parent, which
    // must be non-null.
    View root = inflater.inflate(R.layout.item_week_flex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekFlexItemBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check is what stops a binding from holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both parameters receive the same view, so setting text through weekText changes the root
    // returned by getRoot. A root that is not a TextView throws ClassCastException.
    return new WeekFlexItemBinding((TextView) rootView, (TextView) rootView);
  }
}
