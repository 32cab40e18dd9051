/*
 * Binds the digital_village_activity layout: inflate builds the tree and passes its root to bind.
 * bind finds six LinearLayouts and one RecyclerView by id and returns them together with the root,
 * or throws naming the first id not found. Lookups run in field order, so that order decides which
 * id is reported when several views are missing. The root must be a FrameLayout.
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

public final class DigitalVillageActivityBinding implements ViewBinding {

  /**
   * Root of the inflated tree, returned by getRoot; the seven public fields were all found by
   * searching from it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final LinearLayout llFourth;

  /**
   * Filled from R.id.ll_ll rather than from an id following the ll_1 to ll_4 pattern, so the
   * layout id and this field are linked only through bind.
   */
  @NonNull
  public final LinearLayout llFifth;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView recNews;

  private DigitalVillageActivityBinding(
      @NonNull FrameLayout rootView,
      @NonNull LinearLayout llFirst,
      @NonNull LinearLayout llSecond,
      @NonNull LinearLayout llThird,
      @NonNull LinearLayout llFourth,
      @NonNull LinearLayout llFifth,
      @NonNull LinearLayout llMore,
      @NonNull RecyclerView recNews) {
    this.rootView = rootView;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.llFourth = llFourth;
    this.llFifth = llFifth;
    this.llMore = llMore;
    this.recNews = recNews;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static DigitalVillageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalVillageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.digital_village_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalVillageActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception after the block can name exactly the view
    // that was absent.
    int id;
    missingId: {
      id = R.id.ll_1;
      LinearLayout llFirst = (LinearLayout) rootView.findViewById(id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout llSecond = (LinearLayout) rootView.findViewById(id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout llThird = (LinearLayout) rootView.findViewById(id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout llFourth = (LinearLayout) rootView.findViewById(id);
      if (llFourth == null) {
        break missingId;
      }

      id = R.id.ll_ll;
      LinearLayout llFifth = (LinearLayout) rootView.findViewById(id);
      if (llFifth == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = (LinearLayout) rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.rec_news;
      RecyclerView recNews = (RecyclerView) rootView.findViewById(id);
      if (recNews == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; a root of a type other than FrameLayout fails
      // this cast with ClassCastException.
      return new DigitalVillageActivityBinding((FrameLayout) rootView, llFirst, llSecond, llThird,
          llFourth, llFifth, llMore, recNews);
    }
    // For a missing ll_more, the message ends in id/ll_more, because getResourceName gives the
    // package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
