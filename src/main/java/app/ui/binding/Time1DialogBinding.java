/*
 * Binds the time_1_dialog layout, a LinearLayout root with one RecyclerView, and exposes that list
 * as hourList. Both inflate overloads create the tree and pass it to bind, the only route to the
 * private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class Time1DialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.rv_time_hour anywhere under the root; bind fails before construction if it is
   * absent, so the field is never null.
   */
  @NonNull
  public final RecyclerView hourList;

  private Time1DialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView hourList) {
    this.rootView = rootView;
    this.hourList = hourList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Time1DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Time1DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_1_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Time1DialogBinding bind(@NonNull View rootView) {
    // Looks up the child view; if it is missing, it is reported by its ID.
    int id;
    // With a single lookup, the labeled block only routes the failure to the shared error path
    // below; id then holds R.id.rv_time_hour.
    missingId: {
      id = R.id.rv_time_hour;
      RecyclerView hourList = rootView.findViewById(id);
      if (hourList == null) {
        break missingId;
      }

      return new Time1DialogBinding((LinearLayout) rootView, hourList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
