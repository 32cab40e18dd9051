/*
 * Holds typed references to the views of the buy_server_activity layout, so callers need not
 * repeat findViewById. Both inflate methods end in bind, and callers holding an already inflated
 * view can call bind directly. bind resolves six child views by ID and passes them, with the root
 * cast to LinearLayout, to the private constructor. The resulting object only stores those
 * references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The constructor is private, so instances come only from bind, and every child field has passed a
 * null check first.
 */
public final class BuyServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView mealType;

  @NonNull
  public final TextView preferentialPrice;

  @NonNull
  public final TextView realPrice;

  @NonNull
  public final TextView xy;

  private BuyServerBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView mealType,
      @NonNull TextView preferentialPrice, @NonNull TextView realPrice,
      @NonNull TextView xy) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.mealType = mealType;
    this.preferentialPrice = preferentialPrice;
    this.realPrice = realPrice;
    this.xy = xy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BuyServerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while this method does the attaching itself. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.buy_server_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyServerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_view;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_meal_type;
      TextView mealType = rootView.findViewById(id);
      if (mealType == null) {
        break missingId;
      }

      id = R.id.tv_preferential_price;
      TextView preferentialPrice = rootView.findViewById(id);
      if (preferentialPrice == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      TextView realPrice = rootView.findViewById(id);
      if (realPrice == null) {
        break missingId;
      }

      id = R.id.tv_xy;
      TextView xy = rootView.findViewById(id);
      if (xy == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a layout whose root is not a
      // LinearLayout fails here with ClassCastException.
      return new BuyServerBinding((LinearLayout) rootView, recyclerView, smartRefresh, mealType,
          preferentialPrice, realPrice, xy);
    }
    // Reached only through a break, so id still holds the failed ID. For example, with
    // tv_meal_type absent, the message ends with that ID's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
