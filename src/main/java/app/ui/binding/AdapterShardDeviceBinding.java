/*
 * Wraps an inflated adapter_shard_device layout, whose root is an InterceptChildClickView, in an
 * object holding typed references to the root, a check box and two text views. Both inflate
 * overloads build the tree and pass it to bind. bind looks up each required child once and either
 * returns a new instance or throws a NullPointerException naming the first missing id.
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

public final class AdapterShardDeviceBinding implements ViewBinding {
  @NonNull
  private final InterceptChildClickView rootView;

  @NonNull
  public final AppCompatCheckBox cbSelector;

  /**
   * This refers to the root view itself, not a separate child; bind fills it with a cast of the
   * root.
   */
  @NonNull
  public final InterceptChildClickView container;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvShardPerson;

  private AdapterShardDeviceBinding(@NonNull InterceptChildClickView rootView,
      @NonNull AppCompatCheckBox cbSelector, @NonNull InterceptChildClickView container,
      @NonNull TextView tvDeviceName, @NonNull TextView tvShardPerson) {
    this.rootView = rootView;
    this.cbSelector = cbSelector;
    this.container = container;
    this.tvDeviceName = tvDeviceName;
    this.tvShardPerson = tvShardPerson;
  }

  @Override
  @NonNull
  public InterceptChildClickView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShardDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false during inflation, so parent only supplies layout parameters;
   * attachToParent true adds the root afterwards and needs a non-null parent.
   */
  @NonNull
  public static AdapterShardDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_shard_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShardDeviceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.cb_selector;
      AppCompatCheckBox cbSelector = rootView.findViewById(id);
      if (cbSelector == null) {
        break missingId;
      }

      // This cast runs after the cb_selector lookup, so a tree lacking cb_selector reports that id
      // even when its root has the wrong type; with cb_selector present, a root that is not an
      // InterceptChildClickView throws ClassCastException here.
      InterceptChildClickView container = (InterceptChildClickView) rootView;

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_shard_person;
      TextView tvShardPerson = rootView.findViewById(id);
      if (tvShardPerson == null) {
        break missingId;
      }

      return new AdapterShardDeviceBinding((InterceptChildClickView) rootView, cbSelector,
          container, tvDeviceName, tvShardPerson);
    }
    // The id named is the one assigned last before the break; for example, a missing
    // tv_shard_person gives a message ending in id/tv_shard_person.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
