/*
 * Binds the video_type_activity1 layout, whose root is a CoordinatorLayout holding an
 * XCollapsingToolbarLayout, a FrameLayout, a RecyclerView, a Toolbar and an AppCompatTextView. The
 * inflate overloads inflate the layout, attach it if asked, and hand the result to bind. bind
 * finds each child by ID, throws on the first absent one, and otherwise builds the instance
 * through the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.app.widget.XCollapsingToolbarLayout;

public final class VideoTypeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final XCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView hintText;

  private VideoTypeBinding(@NonNull CoordinatorLayout root,
      @NonNull XCollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout backLayout,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView hintText) {
    this.root = root;
    this.collapsingToolbar = collapsingToolbar;
    this.backLayout = backLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root stays detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the layout params; attaching is done by addView.
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.video_type_activity1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTypeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Field names differ from the IDs: ctl_home_bar feeds collapsingToolbar, fl_back feeds
      // backLayout, rec_list feeds recyclerView, tb_home_title feeds toolbar and tv_home_hint
      // feeds hintText.
      id = R.id.ctl_home_bar;
      XCollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.rec_list;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tb_home_title;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_home_hint;
      AppCompatTextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a CoordinatorLayout throws
      // ClassCastException only after all five lookups succeed.
      return new VideoTypeBinding((CoordinatorLayout) rootView, collapsingToolbar, backLayout,
          recyclerView, toolbar, hintText);
    }
    // For example, if rec_list is missing, id still holds R.id.rec_list and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
