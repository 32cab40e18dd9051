/*
 * Holds typed references to the views of the activity_jf_detail layout: a FrameLayout root
 * containing a RecyclerView, a SmartRefreshLayout and a TextView. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated root to bind directly. bind resolves each child by id once, so later code reads the
 * public fields instead of repeating findViewById.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityJfDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TextView tvJfCount;

  private ActivityJfDetailBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rec,
      @NonNull SmartRefreshLayout smart, @NonNull TextView tvJfCount) {
    this.rootView = rootView;
    this.rec = rec;
    this.smart = smart;
    this.tvJfCount = tvJfCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJfDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJfDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is left to the next step, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_jf_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJfDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.rec;
      RecyclerView rec = rootView.findViewById(id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout smart = rootView.findViewById(id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.tv_jf_count;
      TextView tvJfCount = rootView.findViewById(id);
      if (tvJfCount == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityJfDetailBinding((FrameLayout) rootView, rec, smart, tvJfCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
