/*
 * Wraps the video_type_activity layout, a LinearLayout root holding one RecyclerView exposed as
 * list. Both inflate overloads inflate the layout and hand its root to bind. bind looks up
 * rec_list and throws NullPointerException naming it if absent.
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

public final class VideoTypeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Private; bind is the only caller, so list is set only after a successful lookup.
   */
  private VideoTypeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTypeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTypeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root instead of parent; a given parent only
    // supplies layout params before the manual addView.
    View root = inflater.inflate(R.layout.video_type_activity, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTypeActivityBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the view that is missing.
    int id;
    // With only one lookup, id always holds R.id.rec_list when the block is left early. The root
    // cast follows the lookup, so a wrong root type throws ClassCastException.
    missingId: {
      id = R.id.rec_list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      return new VideoTypeActivityBinding((LinearLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
