/*
 * Binds the smart_cloud_control_activity layout, a LinearLayout root holding a FrameLayout and a
 * RecyclerView, as a ViewBinding. bind finds both children by ID, fl_content first and then
 * rec_tab, and throws a NullPointerException naming the first one missing, so a returned binding
 * never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class SmartCloudControlActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView recTab;

  private SmartCloudControlActivityBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout flContent, @NonNull RecyclerView recTab) {
    this.root = root;
    this.flContent = flContent;
    this.recTab = recTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SmartCloudControlActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartCloudControlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params; with true and a null parent,
    // addView throws.
    View root = inflater.inflate(R.layout.smart_cloud_control_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartCloudControlActivityBinding bind(@NonNull View rootView) {
    // Remember the first required view that is missing and report it below.
    int id;
    // A missing fl_content skips the rec_tab lookup entirely, so a layout lacking both reports
    // only fl_content.
    missingId: {
      FrameLayout flContent = rootView.findViewById(R.id.fl_content);
      if (flContent == null) {
        id = R.id.fl_content;
        break missingId;
      }
      RecyclerView recTab = rootView.findViewById(R.id.rec_tab);
      if (recTab == null) {
        id = R.id.rec_tab;
        break missingId;
      }
      return new SmartCloudControlActivityBinding((LinearLayout) rootView, flContent, recTab);
    }
    // The message shows the resource name in package:type/entry form instead of the raw integer
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
