/*
 * Gives typed, non-null access to ten views of the purchase_seedling_activity layout under a
 * FrameLayout root. inflate builds the tree and passes its root to bind, which looks each view up
 * by ID and either returns a fully populated binding or throws naming the first absent ID. Field
 * names differ from the layout IDs, so bind's locals such as ivBack and recHot reach their fields
 * through constructor argument order, not through lookup order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PurchaseSeedlingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView hotRecycler;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final FrameLayout searchButton;

  @NonNull
  public final TextView searchInput;

  @NonNull
  public final TextView sellText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView typeRecycler;

  @NonNull
  public final TextView weatherText;

  private PurchaseSeedlingBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull RecyclerView hotRecycler, @NonNull TextView locationText,
      @NonNull LinearLayout searchLayout, @NonNull FrameLayout searchButton,
      @NonNull TextView searchInput, @NonNull TextView sellText,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView typeRecycler,
      @NonNull TextView weatherText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.hotRecycler = hotRecycler;
    this.locationText = locationText;
    this.searchLayout = searchLayout;
    this.searchButton = searchButton;
    this.searchInput = searchInput;
    this.sellText = sellText;
    this.refreshLayout = refreshLayout;
    this.typeRecycler = typeRecycler;
    this.weatherText = weatherText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseSeedlingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseSeedlingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens in the addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.purchase_seedling_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseSeedlingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in alphabetical order of ID name, btn_search first and tv_weather last, and the
    // first null breaks out with id still set to that ID.
    missingId: {
      id = R.id.btn_search;
      FrameLayout btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      // The et_search view is read as a TextView, so any TextView subclass in the layout satisfies
      // this lookup, but the searchInput field offers only the TextView API.
      TextView etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rec_hot;
      RecyclerView recHot = rootView.findViewById(id);
      if (recHot == null) {
        break missingId;
      }

      id = R.id.rec_type;
      RecyclerView recType = rootView.findViewById(id);
      if (recType == null) {
        break missingId;
      }

      id = R.id.smart;
      // smart resolves to the refresh container that the binding exposes as refreshLayout.
      SmartRefreshLayout smart = rootView.findViewById(id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      TextView tvSell = rootView.findViewById(id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order: ivBack goes to backButton, btnSearch
      // to searchButton, etSearch to searchInput and smart to refreshLayout. Swapping two
      // arguments of the same type here would still compile but would wire the wrong view to a
      // field.
      return new PurchaseSeedlingBinding((FrameLayout) rootView, ivBack, recHot, tvLocation,
          llSearch, btnSearch, etSearch, tvSell, smart, recType, tvWeather);
    }
    // The message carries the full resource name of the first missing view, for example one ending
    // in id/rec_type if that recycler is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
