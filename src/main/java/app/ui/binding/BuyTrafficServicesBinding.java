/*
 * Wraps the activity_buy_traffic_services layout, whose root is a FrameLayout, in an object with
 * one final field per required child view. The inflate overloads inflate the layout, optionally
 * attach it to a parent, and then call bind. bind is the only place an instance is built. It looks
 * up fifteen views by ID in a fixed order and throws as soon as one is absent. Once built, the
 * binding holds no state beyond these references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances exist only after bind has found every required view, so none of the public fields
 * needs a null check at use sites.
 */
public final class BuyTrafficServicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout dsbLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView alUse;

  @NonNull
  public final TextView alUseExtra;

  @NonNull
  public final TextView buy;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView sy;

  @NonNull
  public final TextView syExtra;

  @NonNull
  public final TextView tcName;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalExtra;

  private BuyTrafficServicesBinding(@NonNull FrameLayout root, @NonNull LinearLayout dsbLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView alUse,
      @NonNull TextView alUseExtra, @NonNull TextView buy, @NonNull TextView detail,
      @NonNull TextView deviceName, @NonNull TextView price, @NonNull TextView sy,
      @NonNull TextView syExtra, @NonNull TextView tcName, @NonNull TextView total,
      @NonNull TextView totalExtra) {
    this.root = root;
    this.dsbLayout = dsbLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.alUse = alUse;
    this.alUseExtra = alUseExtra;
    this.buy = buy;
    this.detail = detail;
    this.deviceName = deviceName;
    this.price = price;
    this.sy = sy;
    this.syExtra = syExtra;
    this.tcName = tcName;
    this.total = total;
    this.totalExtra = totalExtra;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BuyTrafficServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyTrafficServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and the explicit
    // addView below does the attaching. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_buy_traffic_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyTrafficServicesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Each step writes id before searching, so at any break id names exactly the failed view, and
    // views later in the list are never searched.
    missingId: {
      id = R.id.ll_dsb;
      LinearLayout dsbLayout = rootView.findViewById(id);
      if (dsbLayout == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_al_use;
      TextView alUse = rootView.findViewById(id);
      if (alUse == null) {
        break missingId;
      }

      // IDs ending in _1 are stored in fields ending in Extra, here and for tv_sy_1 and
      // tv_total_1. Search by ID, not field name, when editing the layout.
      id = R.id.tv_al_use_1;
      TextView alUseExtra = rootView.findViewById(id);
      if (alUseExtra == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView buy = rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_sy;
      TextView sy = rootView.findViewById(id);
      if (sy == null) {
        break missingId;
      }

      id = R.id.tv_sy_1;
      TextView syExtra = rootView.findViewById(id);
      if (syExtra == null) {
        break missingId;
      }

      id = R.id.tv_tc_name;
      TextView tcName = rootView.findViewById(id);
      if (tcName == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_total_1;
      TextView totalExtra = rootView.findViewById(id);
      if (totalExtra == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type surfaces as ClassCastException only after
      // all fifteen lookups pass.
      return new BuyTrafficServicesBinding((FrameLayout) rootView, dsbLayout, progressBar,
          recyclerView, smartRefresh, alUse, alUseExtra, buy, detail, deviceName, price, sy,
          syExtra, tcName, total, totalExtra);
    }
    // For example, if tv_buy is missing, id holds R.id.tv_buy and the exception message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
