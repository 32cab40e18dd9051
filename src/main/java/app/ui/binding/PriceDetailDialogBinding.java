/*
 * Binds the price_detail_dialog layout, a LinearLayout root with a FrameLayout, a RecyclerView and
 * a TextView. Both inflate overloads end in bind, which fetches the three children by ID and
 * throws a NullPointerException naming the first one missing; otherwise it keeps all four views in
 * final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class PriceDetailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final RecyclerView recView;

  @NonNull
  public final TextView tvTitle;

  private PriceDetailDialogBinding(@NonNull LinearLayout root, @NonNull FrameLayout flClose,
      @NonNull RecyclerView recView, @NonNull TextView tvTitle) {
    this.root = root;
    this.flClose = flClose;
    this.recView = recView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PriceDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; attaching, if asked
    // for, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.price_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceDetailDialogBinding bind(@NonNull View rootView) {
    // Remember the first required view that is missing and report it below.
    int id;
    // IDs are checked as fl_close, rec_view, tv_title; with fl_close present and rec_view absent,
    // tv_title is never looked up and rec_view is the ID reported.
    missingId: {
      FrameLayout flClose = rootView.findViewById(R.id.fl_close);
      if (flClose == null) {
        id = R.id.fl_close;
        break missingId;
      }
      RecyclerView recView = rootView.findViewById(R.id.rec_view);
      if (recView == null) {
        id = R.id.rec_view;
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      // The root cast happens last, so a root that is not a LinearLayout gives a
      // ClassCastException only once all children exist.
      return new PriceDetailDialogBinding((LinearLayout) rootView, flClose, recView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
