/*
 * Wraps the album_dialog layout, whose root is itself a ShapeRecyclerView, in a ViewBinding. Both
 * inflate overloads end in bind, which checks for null and casts the root. There are no child
 * views to look up, so root and rootView hold the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRecyclerView;
import com.evbedor.app.R;

public final class AlbumDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeRecyclerView root;

  @NonNull
  public final ShapeRecyclerView rootView;

  private AlbumDialogBinding(@NonNull ShapeRecyclerView root,
      @NonNull ShapeRecyclerView rootView) {
    this.root = root;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeRecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static AlbumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens on the next lines, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.album_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ShapeRecyclerView fails here with ClassCastException.
    ShapeRecyclerView shapeRecyclerView = (ShapeRecyclerView) rootView;

    return new AlbumDialogBinding((ShapeRecyclerView) rootView, shapeRecyclerView);
  }
}
