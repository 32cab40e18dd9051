/*
 * Binds the activity_delete_account_xy layout, whose root must be a LinearLayout, and exposes only
 * that root. Callers either go through one of the two inflate overloads, both of which end in
 * bind, or pass an already inflated view straight to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class ActivityDeleteAccountXyBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  private ActivityDeleteAccountXyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityDeleteAccountXyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountXyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root rather than the
    // parent. A non-null parent only supplies layout params here, and attaching is done below so
    // that bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_delete_account_xy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountXyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityDeleteAccountXyBinding((LinearLayout) rootView);
  }
}
