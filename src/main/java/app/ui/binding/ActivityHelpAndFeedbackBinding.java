/*
 * Binds the activity_help_and_feedback layout to typed fields: inflate builds the view tree from
 * that layout resource and hands its root to bind, which finds two button rows, a TabLayout and a
 * ViewPager under it. A binding is built only once every required view is found. The first view
 * missing in lookup order ends bind with a NullPointerException naming its resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evbedor.app.R;

public final class ActivityHelpAndFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout leftButtonLayout;

  @NonNull
  public final LinearLayout rightButtonLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityHelpAndFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout leftButtonLayout, @NonNull LinearLayout rightButtonLayout,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.leftButtonLayout = leftButtonLayout;
    this.rightButtonLayout = rightButtonLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view but still lets parent supply layout
    // params. Attaching happens in the next step only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_help_and_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ll_fb_1;
      LinearLayout leftButtonLayout = (LinearLayout) rootView.findViewById(id);
      if (leftButtonLayout == null) {
        break missingId;
      }

      id = R.id.ll_fb_2;
      LinearLayout rightButtonLayout = (LinearLayout) rootView.findViewById(id);
      if (rightButtonLayout == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view message.
      return new ActivityHelpAndFeedbackBinding((FrameLayout) rootView, leftButtonLayout,
          rightButtonLayout, tabLayout, viewPager);
    }
    // id still holds the last value set before the break. So with ll_fb_1 found and ll_fb_2
    // absent, the message names ll_fb_2. getResourceName gives the fully qualified
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
