/*
 * Gives typed access to the six children of R.layout.video_list_activity, whose root is a
 * CoordinatorLayout. They are a collapsing toolbar layout, a back container, a TitleBar, a
 * RecyclerView list, a Toolbar and a hint text view. inflate produces the view tree, and bind
 * resolves each child in order. The binding is created only if all six are present; otherwise bind
 * throws with the name of the first missing id.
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

import com.hjq.bar.TitleBar;
import com.evbedor.app.R;
import com.evbedor.app.widget.XCollapsingToolbarLayout;

public final class VideoListActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final XCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout back;

  /**
   * Resolved from R.id.rec in bind, so renaming that id in the layout means updating the lookup
   * below.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView homeHint;

  private VideoListActivityBinding(@NonNull CoordinatorLayout root,
      @NonNull XCollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout back,
      @NonNull TitleBar titleBar, @NonNull RecyclerView list, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView homeHint) {
    this.root = root;
    this.collapsingToolbar = collapsingToolbar;
    this.back = back;
    this.titleBar = titleBar;
    this.list = list;
    this.toolbar = toolbar;
    this.homeHint = homeHint;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters here. Attachment happens below when attachToParent is
    // true, which then requires a non-null parent.
    View root2 = inflater.inflate(R.layout.video_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root2);
    }
    return bind(root2);
  }

  @NonNull
  public static VideoListActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path reports the first missing view. For
    // example, if fl_back and rec are both absent, id stops at R.id.fl_back and the message names
    // fl_back.
    int id;
    missingId: {
      id = R.id.ctl_home_bar;
      XCollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rec;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.rec_list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tb_home_title;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_home_hint;
      AppCompatTextView homeHint = rootView.findViewById(id);
      if (homeHint == null) {
        break missingId;
      }

      // The cast assumes rootView is a CoordinatorLayout.
      return new VideoListActivityBinding((CoordinatorLayout) rootView, collapsingToolbar, back,
          titleBar, list, toolbar, homeHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure; callers get this exception instead of null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
