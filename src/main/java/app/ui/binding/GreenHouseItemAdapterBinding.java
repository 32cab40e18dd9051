/*
 * Binds the green_house_item_adapter layout, exposing its LinearLayout root, a right-side
 * FrameLayout and arrow image, a detail LinearLayout, a device-name text view and two
 * MultiClickRecyclerView lists. inflate creates the tree and delegates to bind, which resolves six
 * children by id in a fixed order; the first missing one stops the lookup and is reported through
 * a NullPointerException carrying its resource name.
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
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.app.widget.MultiClickRecyclerView;

public final class GreenHouseItemAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Alias of root; bind fills it by casting the root view, so no separate id is looked up for it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final LinearLayout goDetail;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final FrameLayout rightContainer;

  /**
   * Looked up under rec_sensor_3; stateList likewise comes from rec_state_3.
   */
  @NonNull
  public final MultiClickRecyclerView sensorList;

  @NonNull
  public final MultiClickRecyclerView stateList;

  private GreenHouseItemAdapterBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout rightContainer, @NonNull ImageView rightArrow,
      @NonNull LinearLayout goDetail, @NonNull LinearLayout container,
      @NonNull MultiClickRecyclerView sensorList, @NonNull MultiClickRecyclerView stateList,
      @NonNull TextView deviceName) {
    this.root = root;
    this.rightContainer = rightContainer;
    this.rightArrow = rightArrow;
    this.goDetail = goDetail;
    this.container = container;
    this.sensorList = sensorList;
    this.stateList = stateList;
    this.deviceName = deviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GreenHouseItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreenHouseItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens via addView so the view is added
    // at most once.
    View root = inflater.inflate(R.layout.green_house_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreenHouseItemAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_right;
      FrameLayout rightContainer = rootView.findViewById(id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.ll_go_detail;
      LinearLayout goDetail = rootView.findViewById(id);
      if (goDetail == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of another type fails with ClassCastException
      // only after the first three views were found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rec_sensor_3;
      MultiClickRecyclerView sensorList = rootView.findViewById(id);
      if (sensorList == null) {
        break missingId;
      }

      id = R.id.rec_state_3;
      MultiClickRecyclerView stateList = rootView.findViewById(id);
      if (stateList == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      // Constructor argument order differs from the field declaration order, so a new view must be
      // added at the matching position in both this call and the constructor signature.
      return new GreenHouseItemAdapterBinding((LinearLayout) rootView, rightContainer, rightArrow,
          goDetail, container, sensorList, stateList, deviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
