/*
 * Gives typed access to the item_cargo_show layout: a LinearLayout root containing a checkbox,
 * drag and edit icons and two text views. bind looks these up by id one at a time and throws a
 * NullPointerException naming the first id that resolves to nothing; inflate builds the tree and
 * then calls bind, so its failures surface the same way.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class ItemCargoShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Refers to the root view, not a separate child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView deviceNo;

  @NonNull
  public final AppCompatImageView dragIcon;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatCheckBox selector;

  private ItemCargoShowBinding(@NonNull LinearLayout root,
      @NonNull AppCompatCheckBox selector, @NonNull AppCompatImageView dragIcon,
      @NonNull AppCompatImageView editIcon, @NonNull LinearLayout container,
      @NonNull TextView deviceNo, @NonNull TextView name) {
    this.root = root;
    this.selector = selector;
    this.dragIcon = dragIcon;
    this.editIcon = editIcon;
    this.container = container;
    this.deviceNo = deviceNo;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCargoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCargoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned view is always the inflated
    // layout itself and never the parent.
    View root = inflater.inflate(R.layout.item_cargo_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCargoShowBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the code after the labeled block knows which id failed.
    int id;
    missingId: {
      id = R.id.cb_selector;
      AppCompatCheckBox selector = rootView.findViewById(id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.iv_drag;
      AppCompatImageView dragIcon = rootView.findViewById(id);
      if (dragIcon == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView editIcon = rootView.findViewById(id);
      if (editIcon == null) {
        break missingId;
      }

      // Taken from the root by cast; a root that is not a LinearLayout throws ClassCastException
      // here, after the first three views were found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_device_no;
      TextView deviceNo = rootView.findViewById(id);
      if (deviceNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ItemCargoShowBinding((LinearLayout) rootView, selector, dragIcon, editIcon,
          container, deviceNo, name);
    }
    // Reached only by a break; for example, when the last lookup fails the resource name ends in
    // id/tv_name and is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
