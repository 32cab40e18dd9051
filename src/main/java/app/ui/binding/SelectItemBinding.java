/*
 * Binds the select_item layout, a LinearLayout root holding a checkbox and a text view. inflate
 * builds the tree and calls bind. bind resolves both views by id and throws on the first one
 * missing. Both fields are cast to their AppCompat classes, so the views in the layout must be
 * instances of those classes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class SelectItemBinding implements ViewBinding {

  /**
   * Root of the tree returned by getRoot; both public fields were found from it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox tvSelectCheckbox;

  @NonNull
  public final AppCompatTextView tvSelectText;

  private SelectItemBinding(
      @NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox tvSelectCheckbox,
      @NonNull AppCompatTextView tvSelectText) {
    this.rootView = rootView;
    this.tvSelectCheckbox = tvSelectCheckbox;
    this.tvSelectText = tvSelectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; attaching happens below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_select_checkbox;
      // The cast throws ClassCastException if the view under this id is not an AppCompatCheckBox,
      // which is distinct from the missing-view exception.
      AppCompatCheckBox tvSelectCheckbox = (AppCompatCheckBox) rootView.findViewById(id);
      if (tvSelectCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_select_text;
      AppCompatTextView tvSelectText = (AppCompatTextView) rootView.findViewById(id);
      if (tvSelectText == null) {
        break missingId;
      }

      // Reached only when both views were found; a root of another class fails this cast.
      return new SelectItemBinding((LinearLayout) rootView, tvSelectCheckbox, tvSelectText);
    }
    // The message names the checkbox id if that is absent, and names tv_select_text only when the
    // checkbox was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
