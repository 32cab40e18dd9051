/*
 * Exposes nine views of search_purchase_seedling_activity: the search button and input, the back
 * icon, the hot section's layout, list and title, the SmartRefreshLayout, and the location and
 * sell texts. Both inflate overloads create the tree and pass its FrameLayout root to bind. bind
 * looks each view up in a fixed order and either returns a fully populated binding or throws
 * naming the first ID it could not resolve.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class SearchPurchaseSeedlingBinding implements ViewBinding {

  /**
   * Held privately and only returned through getRoot, unlike the public child fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout searchButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout hotLayout;

  @NonNull
  public final RecyclerView hotList;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView hotTitle;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView sellText;

  /**
   * Private, so the only ways to get an instance are bind and the inflate overloads, which
   * guarantee every field is non-null.
   */
  private SearchPurchaseSeedlingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout searchButton, @NonNull EditText searchInput,
      @NonNull ImageView backIcon, @NonNull LinearLayout hotLayout,
      @NonNull RecyclerView hotList, @NonNull SmartRefreshLayout refresh,
      @NonNull TextView hotTitle, @NonNull TextView locationText,
      @NonNull TextView sellText) {
    this.rootView = rootView;
    this.searchButton = searchButton;
    this.searchInput = searchInput;
    this.backIcon = backIcon;
    this.hotLayout = hotLayout;
    this.hotList = hotList;
    this.refresh = refresh;
    this.hotTitle = hotTitle;
    this.locationText = locationText;
    this.sellText = sellText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPurchaseSeedlingBinding bind(@NonNull View rootView) {
    // Each step below writes id before its lookup. A failure at step k of the nine means steps 1
    // to k-1 found their views; for example, a missing tv_location leaves id as R.id.tv_location
    // after btn_search through tv_hot succeeded.
    int id;
    missingId: {
      id = R.id.btn_search;
      FrameLayout searchButton = rootView.findViewById(R.id.btn_search);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText searchInput = rootView.findViewById(R.id.et_search);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(R.id.iv_back);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ll_hot;
      LinearLayout hotLayout = rootView.findViewById(R.id.ll_hot);
      if (hotLayout == null) {
        break missingId;
      }

      id = R.id.rec_hot;
      RecyclerView hotList = rootView.findViewById(R.id.rec_hot);
      if (hotList == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout refresh = rootView.findViewById(R.id.smart);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView hotTitle = rootView.findViewById(R.id.tv_hot);
      if (hotTitle == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationText = rootView.findViewById(R.id.tv_location);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      TextView sellText = rootView.findViewById(R.id.tv_sell);
      if (sellText == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast requires the layout root to be a FrameLayout.
      return new SearchPurchaseSeedlingBinding((FrameLayout) rootView, searchButton, searchInput,
          backIcon, hotLayout, hotList, refresh, hotTitle, locationText, sellText);
    }
    // Builds the message by appending the resource name, of the form package:id/rec_hot, to a
    // fixed prefix; the thrown type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchPurchaseSeedlingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the root then has no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPurchaseSeedlingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_purchase_seedling_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
