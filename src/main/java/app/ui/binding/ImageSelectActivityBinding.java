/*
 * Binds the image_select_activity layout to a floating button, a status layout and a RecyclerView,
 * all held beside a LinearLayout root. inflate creates the tree and delegates to bind. bind
 * resolves each view by id in order and throws on the first one that is missing. The cast to each
 * widget class means the layout must declare exactly these types, or a ClassCastException occurs.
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
import com.evbedor.app.widget.StatusLayout;
import com.evbedor.widget.view.FloatActionButton;

public final class ImageSelectActivityBinding implements ViewBinding {

  /**
   * Root of the tree and the value of getRoot; the three public fields were found from it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatActionButton fabImageSelectFloating;

  @NonNull
  public final StatusLayout hlImageSelectHint;

  @NonNull
  public final RecyclerView rvImageSelectList;

  private ImageSelectActivityBinding(
      @NonNull LinearLayout rootView,
      @NonNull FloatActionButton fabImageSelectFloating,
      @NonNull StatusLayout hlImageSelectHint,
      @NonNull RecyclerView rvImageSelectList) {
    this.rootView = rootView;
    this.fabImageSelectFloating = fabImageSelectFloating;
    this.hlImageSelectHint = hlImageSelectHint;
    this.rvImageSelectList = rvImageSelectList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ImageSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the inflater uses parent only for layout params; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.image_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectActivityBinding bind(@NonNull View rootView) {
    // Keeps the current lookup's id so that a break reports which view was not found.
    int id;
    missingId: {
      id = R.id.fab_image_select_floating;
      FloatActionButton fabImageSelectFloating = (FloatActionButton) rootView.findViewById(id);
      if (fabImageSelectFloating == null) {
        break missingId;
      }

      id = R.id.hl_image_select_hint;
      // The cast requires the view under this id to be a StatusLayout; a view of another class
      // throws ClassCastException, not the missing-view exception.
      StatusLayout hlImageSelectHint = (StatusLayout) rootView.findViewById(id);
      if (hlImageSelectHint == null) {
        break missingId;
      }

      id = R.id.rv_image_select_list;
      RecyclerView rvImageSelectList = (RecyclerView) rootView.findViewById(id);
      if (rvImageSelectList == null) {
        break missingId;
      }

      return new ImageSelectActivityBinding((LinearLayout) rootView, fabImageSelectFloating,
          hlImageSelectHint, rvImageSelectList);
    }
    // The resource name includes package and type, so a missing rv_image_select_list yields a
    // message ending in id/rv_image_select_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
