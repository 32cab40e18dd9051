/*
 * Binds the big_message_activity layout, a FrameLayout root holding a RecyclerView and a
 * ViewPager, into one object. Both inflate overloads go through bind, which looks up both views
 * and throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.app.R;

 public final class BigMessageBinding implements ViewBinding {

	@androidx.annotation.NonNull
	public final RecyclerView topList;
	@androidx.annotation.NonNull
	public final ViewPager pager;
	@androidx.annotation.NonNull
  private final FrameLayout rootView;

  private BigMessageBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull RecyclerView topList, @androidx.annotation.NonNull ViewPager pager) {
    this.rootView = rootView;
    this.topList = topList;
    this.pager = pager;
  }

  @androidx.annotation.NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BigMessageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BigMessageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own root even when a parent is
    // given. The parent then only supplies layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.big_message_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BigMessageBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it.
    int id;
    missingId: {
      // rec_top is checked before viewpager, so if both are absent only rec_top is named in the
      // exception.
      id = R.id.rec_top;
      RecyclerView topList = rootView.findViewById(id);
      if (topList == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException rather than with the
      // missing-view error.
      return new BigMessageBinding((FrameLayout) rootView, topList, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
