/*
 * Binds the factory_setting_activity layout, giving typed access to a FrameLayout, a RecyclerView
 * and a TextView under a LinearLayout root. The inflate overloads route to bind, which looks up
 * fl_state, recycler_view and tv_state in that order. Bind throws a NullPointerException naming
 * the first one not found, or builds the holder when all three exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

/**
 * Every public field is final and set once from bind, so a binding always describes the view tree
 * it was created from.
 */
public final class FactorySettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout flState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvState;

  private FactorySettingActivityBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout flState, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvState) {
    this.root = root;
    this.flState = flState;
    this.recyclerView = recyclerView;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FactorySettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FactorySettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root parent-based layout params.
    // addView then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.factory_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FactorySettingActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, so each id must be present somewhere
      // in this inflated tree.
      id = R.id.fl_state;
      FrameLayout flState = rootView.findViewById(id);
      if (flState == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // tv_state is checked last, so it is reported only when fl_state and recycler_view were both
      // found.
      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // An unchecked cast: a root other than a LinearLayout raises a ClassCastException instead of
      // the missing-view error.
      return new FactorySettingActivityBinding((LinearLayout) rootView, flState, recyclerView,
          tvState);
    }
    // The integer id is resolved to its resource name so the failure identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
