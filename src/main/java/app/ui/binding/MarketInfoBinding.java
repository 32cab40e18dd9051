/*
 * Gives typed access to the market info screen: a FrameLayout root, a search button, a line chart,
 * and several LinearLayout rows with their TextViews. Inflation goes through one path: the
 * one-argument inflate delegates to the three-argument one, which inflates without attaching,
 * attaches if asked, and hands the root to bind. Bind resolves every child in a fixed order and
 * either returns a fully populated instance or throws on the first id it cannot find. The holder
 * keeps no state beyond these references.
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
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.evbedor.app.R;

/**
 * Holds fourteen child views plus the root, all final and set only by the private constructor. A
 * binding therefore stays tied to the one view tree that bind received.
 */
public final class MarketInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llBigType;

  @NonNull
  public final LinearLayout llMarket;

  @NonNull
  public final LinearLayout llSmallType;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvMarketInfo;

  @NonNull
  public final TextView tvSmallType;

  @NonNull
  public final TextView tvSmallType1;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private MarketInfoBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnSearch,
      @NonNull LineChart chart, @NonNull LinearLayout llArea,
      @NonNull LinearLayout llBigType, @NonNull LinearLayout llMarket,
      @NonNull LinearLayout llSmallType, @NonNull LinearLayout llTime,
      @NonNull TextView tvArea, @NonNull TextView tvMarket, @NonNull TextView tvMarketInfo,
      @NonNull TextView tvSmallType, @NonNull TextView tvSmallType1,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.chart = chart;
    this.llArea = llArea;
    this.llBigType = llBigType;
    this.llMarket = llMarket;
    this.llSmallType = llSmallType;
    this.llTime = llTime;
    this.tvArea = tvArea;
    this.tvMarket = tvMarket;
    this.tvMarketInfo = tvMarketInfo;
    this.tvSmallType = tvSmallType;
    this.tvSmallType1 = tvSmallType1;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached. The
    // caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater size the root from the
    // parent's layout params. The root is still returned, not the parent, so bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.market_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // The lookup order decides which id the error names. For example, if both ll_area and tv_type
    // are absent, only ll_area is reported, because its check runs first and exits the block.
    missingId: {
      id = R.id.btn_search;
      MaterialButton btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chart;
      // findViewById is generic, so a view with this id but a different class fails with
      // ClassCastException at this assignment, not with the missing-view error.
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = rootView.findViewById(id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_big_type;
      LinearLayout llBigType = rootView.findViewById(id);
      if (llBigType == null) {
        break missingId;
      }

      id = R.id.ll_market;
      LinearLayout llMarket = rootView.findViewById(id);
      if (llMarket == null) {
        break missingId;
      }

      id = R.id.ll_small_type;
      LinearLayout llSmallType = rootView.findViewById(id);
      if (llSmallType == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_market;
      TextView tvMarket = rootView.findViewById(id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tv_market_info;
      TextView tvMarketInfo = rootView.findViewById(id);
      if (tvMarketInfo == null) {
        break missingId;
      }

      id = R.id.tv_small_type;
      TextView tvSmallType = rootView.findViewById(id);
      if (tvSmallType == null) {
        break missingId;
      }

      id = R.id.tv_small_type_1;
      TextView tvSmallType1 = rootView.findViewById(id);
      if (tvSmallType1 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new MarketInfoBinding((FrameLayout) rootView, btnSearch, chart, llArea, llBigType,
          llMarket, llSmallType, llTime, tvArea, tvMarket, tvMarketInfo, tvSmallType, tvSmallType1,
          tvTime, tvType);
    }
    // getResourceName turns the int id into its package:id/name form, so the message shows a name
    // such as one ending in id/tv_time instead of a bare number. An id not present in the
    // resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
