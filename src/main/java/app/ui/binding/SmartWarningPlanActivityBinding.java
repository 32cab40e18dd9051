/*
 * Binds a screen layout whose root is a LinearLayout and exposes a FrameLayout content area and a
 * RecyclerView as typed fields. inflate always ends in bind, which looks up both children by ID.
 * bind then builds the instance or throws with the resource name of whichever child was missing
 * first.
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

public final class SmartWarningPlanActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView recTab;

  private SmartWarningPlanActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull RecyclerView recTab) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.recTab = recTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartWarningPlanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartWarningPlanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attaching is done by addView. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.smart_warning_plan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartWarningPlanActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks here with id set to the ID just tried, so a missing fl_content is
    // reported before rec_tab is even searched.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.rec_tab;
      RecyclerView recTab = rootView.findViewById(id);
      if (recTab == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of another type fails here
      // with ClassCastException.
      return new SmartWarningPlanActivityBinding((LinearLayout) rootView, flContent, recTab);
    }
    // Builds the message from the ID of the failed lookup, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
