/*
 * Wraps one order row from R.layout.adapter_shop_order: its LinearLayout root, a
 * MultiClickRecyclerView and five TextViews. inflate builds the row and hands it to bind, or bind
 * takes a row that already exists. bind casts the root first, then looks up rec_mid, tv_delete,
 * tv_pay, tv_real_price, tv_shop_name and tv_state in that order. The first id that is missing
 * ends the binding with a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.app.widget.MultiClickRecyclerView;

public final class ShopOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Filled by casting the root, not by an id lookup, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * Found under rec_mid and typed as MultiClickRecyclerView; a view of another type under that id
   * fails with ClassCastException.
   */
  @NonNull
  public final MultiClickRecyclerView midRecycler;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView realPrice;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView state;

  private ShopOrderItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout layout,
      @NonNull MultiClickRecyclerView midRecycler, @NonNull TextView delete,
      @NonNull TextView pay, @NonNull TextView realPrice, @NonNull TextView shopName,
      @NonNull TextView state) {
    this.root = root;
    this.layout = layout;
    this.midRecycler = midRecycler;
    this.delete = delete;
    this.pay = pay;
    this.realPrice = realPrice;
    this.shopName = shopName;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShopOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done by the addView below, so the
    // row is added at most once.
    View root = inflater.inflate(R.layout.adapter_shop_order, parent, false);
    // A true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopOrderItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException before any missing child could be reported.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.rec_mid;
      MultiClickRecyclerView midRecycler = rootView.findViewById(id);
      if (midRecycler == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      TextView realPrice = rootView.findViewById(id);
      if (realPrice == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      // The last lookup; a missing tv_state is reported only if all earlier ids were found.
      id = R.id.tv_state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      return new ShopOrderItemBinding((LinearLayout) rootView, layout, midRecycler, delete, pay,
          realPrice, shopName, state);
    }
    // id holds the lookup that failed, because each break comes right after its id is set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
