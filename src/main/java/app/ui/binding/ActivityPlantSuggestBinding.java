/*
 * Holds typed references to the SmartRefreshLayout and the tv_name TextView of the
 * activity_plant_suggest layout, whose root is a LinearLayout. Both inflate overloads delegate to
 * bind, which checks the two children in order and throws a NullPointerException naming the first
 * one that is absent.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances are created only by bind after both children have been found, which is why every field
 * can be marked non-null.
 */
public final class ActivityPlantSuggestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvName;

  private ActivityPlantSuggestBinding(@NonNull LinearLayout root,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvName) {
    this.root = root;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPlantSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the view is added below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_plant_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantSuggestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // smart is checked before tv_name, so if both are absent the exception reports smart.
      id = R.id.smart;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The unchecked cast means a root other than a LinearLayout ends in a ClassCastException
      // rather than the missing-view error.
      return new ActivityPlantSuggestBinding((LinearLayout) rootView, smartRefreshLayout, tvName);
    }
    // getResourceName turns the integer id into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
