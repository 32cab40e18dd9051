/*
 * Binds the item_input_sensor layout, a LinearLayout holding a count TextView and a name TextView.
 * Both inflate methods end in bind, which requires both text views and otherwise throws with the
 * missing resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class ItemInputSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView name;

  private ItemInputSensorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContainer, @NonNull TextView count, @NonNull TextView name) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.count = count;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_input_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputSensorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // itemContainer is the root view itself, cast before any lookup, so a root that is not a
      // LinearLayout throws ClassCastException before any missing-ID check; the cast cannot break
      // out, so id needs no value yet.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.tv_count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      // Checked after tv_count, so if both views are absent the exception names tv_count.
      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // itemContainer and getRoot hold the same LinearLayout.
      return new ItemInputSensorBinding((LinearLayout) rootView, itemContainer, count, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
