/*
 * Binds the adapter_shard_person layout, whose root is an InterceptChildClickView, to a checkbox
 * and three text views. inflate builds the tree and calls bind. bind looks up each child by id and
 * throws naming the first one missing. The root is exposed both through getRoot and as container,
 * so both refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.app.widget.InterceptChildClickView;

public final class ShardPersonBinding implements ViewBinding {

  @NonNull
  private final InterceptChildClickView rootView;

  @NonNull
  public final AppCompatCheckBox cbSelector;

  /**
   * The same object as rootView; bind assigns it from the root itself rather than by id.
   */
  @NonNull
  public final InterceptChildClickView container;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUseState;

  private ShardPersonBinding(
      @NonNull InterceptChildClickView rootView,
      @NonNull AppCompatCheckBox cbSelector,
      @NonNull InterceptChildClickView container,
      @NonNull TextView tvName,
      @NonNull TextView tvPhone,
      @NonNull TextView tvUseState) {
    this.rootView = rootView;
    this.cbSelector = cbSelector;
    this.container = container;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvUseState = tvUseState;
  }

  @Override
  @NonNull
  public InterceptChildClickView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ShardPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShardPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_shard_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShardPersonBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so a break reports the view that was absent.
    int id;
    missingId: {
      id = R.id.cb_selector;
      AppCompatCheckBox cbSelector = (AppCompatCheckBox) rootView.findViewById(id);
      if (cbSelector == null) {
        break missingId;
      }

      // No id is set for this step, so it can never be reported missing; the cast throws
      // ClassCastException if the root is of another type.
      InterceptChildClickView container = (InterceptChildClickView) rootView;

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_use_state;
      TextView tvUseState = (TextView) rootView.findViewById(id);
      if (tvUseState == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; rootView and container receive the same cast
      // root.
      return new ShardPersonBinding((InterceptChildClickView) rootView, cbSelector,
          container, tvName, tvPhone, tvUseState);
    }
    // A missing tv_phone, for example, gives a message ending in id/tv_phone; later ids go
    // unchecked once one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
