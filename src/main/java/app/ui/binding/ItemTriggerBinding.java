/*
 * Gives typed access to the icons and text views of the item_trigger1 layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which also accepts a root inflated
 * elsewhere. bind looks up six child IDs in a fixed order. Unlike the other fields, rootLayout is
 * taken from the root itself, so rootLayout and getRoot() return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class ItemTriggerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivType;

  /**
   * Not a looked-up child: bind assigns the root view here, so this is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvSuffix;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvValue;

  private ItemTriggerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivType, @NonNull RelativeLayout rootLayout,
      @NonNull TextView tvCondition, @NonNull TextView tvSuffix, @NonNull TextView tvType,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivType = ivType;
    this.rootLayout = rootLayout;
    this.tvCondition = tvCondition;
    this.tvSuffix = tvSuffix;
    this.tvType = tvType;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so parent only supplies layout parameters. A
    // true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_trigger1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTriggerBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      // This cast runs before the text views are searched and has no ID check. A root that is not
      // a RelativeLayout throws ClassCastException here, even if a later ID is also missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_condition;
      TextView tvCondition = rootView.findViewById(id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_suffix;
      TextView tvSuffix = rootView.findViewById(id);
      if (tvSuffix == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemTriggerBinding((RelativeLayout) rootView, ivDelete, ivType, rootLayout,
          tvCondition, tvSuffix, tvType, tvValue);
    }
    // Reached only by a break, with id naming the missing view. For example, a missing iv_type
    // stops the search before any text view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
