/*
 * Exposes the guide_item layout, whose root must be an AppCompatImageView, as a ViewBinding. The
 * inflate overloads build the view and pass it to bind, which null-checks and casts the root, so
 * the image view itself is the only reference kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

import java.util.Objects;

public final class GuideItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView root;

  private GuideItemBinding(@NonNull AppCompatImageView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return root;
  }

  @NonNull
  public static GuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideItemBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException whose message is "rootView"; a root
    // of any other type fails on the cast below with a ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new GuideItemBinding((AppCompatImageView) rootView);
  }
}
