/*
 * Binds the activity_large_greenhouse_info layout, whose root is a FrameLayout, to ten typed child
 * references: two LinearLayouts, four RecyclerViews, a SmartRefreshLayout and three TextViews.
 * Callers either inflate through one of the inflate overloads or call bind on an existing view,
 * and both paths end in bind. bind searches for every required child in a fixed order, then either
 * builds the binding or throws a NullPointerException naming the first absent ID. All fields are
 * final and non-null once construction succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

 public final class LargeGreenhouseInfoBinding implements ViewBinding {

	@androidx.annotation.NonNull
	public final LinearLayout cargo;
	@androidx.annotation.NonNull
	public final LinearLayout suggest;
	@androidx.annotation.NonNull
	public final RecyclerView camera;
	@androidx.annotation.NonNull
	public final RecyclerView cargoType;
	@androidx.annotation.NonNull
	public final RecyclerView sensor;
	@androidx.annotation.NonNull
	public final RecyclerView state;
	/**
	 * smart is the SmartRefreshLayout found at R.id.smart; findViewById searches the whole tree
	 * under the root, so it can sit at any depth.
	 */
	@androidx.annotation.NonNull
	public final SmartRefreshLayout smart;
	@androidx.annotation.NonNull
	public final TextView greenHouseName;
	@androidx.annotation.NonNull
	public final TextView jsInfo;
	@androidx.annotation.NonNull
	public final TextView logs;
	@androidx.annotation.NonNull
  private final FrameLayout rootView;

  /**
   * Private so every instance comes from bind, which has already confirmed each argument is
   * non-null.
   */
  private LargeGreenhouseInfoBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull LinearLayout cargo, @androidx.annotation.NonNull LinearLayout suggest,
      @androidx.annotation.NonNull RecyclerView camera, @androidx.annotation.NonNull RecyclerView cargoType,
      @androidx.annotation.NonNull RecyclerView sensor, @androidx.annotation.NonNull RecyclerView state,
      @androidx.annotation.NonNull SmartRefreshLayout smart, @androidx.annotation.NonNull TextView greenHouseName,
      @androidx.annotation.NonNull TextView jsInfo, @androidx.annotation.NonNull TextView logs) {
    this.rootView = rootView;
    this.cargo = cargo;
    this.suggest = suggest;
    this.camera = camera;
    this.cargoType = cargoType;
    this.sensor = sensor;
    this.state = state;
    this.smart = smart;
    this.greenHouseName = greenHouseName;
    this.jsInfo = jsInfo;
    this.logs = logs;
  }

  @androidx.annotation.NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LargeGreenhouseInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, for callers that set the root as
    // content or add it themselves.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LargeGreenhouseInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_large_greenhouse_info, parent, false);
    if (attachToParent) {
      // Adding after inflation, instead of letting the inflater attach, keeps root pointing at the
      // layout's own root so bind searches the right view.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LargeGreenhouseInfoBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it.
    int id;
    // Lookups run in the order the fields are declared. If, say, ll_cargo and rec_sensor are both
    // absent, the break happens at ll_cargo and only that ID appears in the message.
    missingId: {
      id = R.id.ll_cargo;
      LinearLayout cargo = rootView.findViewById(id);
      if (cargo == null) {
        break missingId;
      }

      id = R.id.ll_suggest;
      LinearLayout suggest = rootView.findViewById(id);
      if (suggest == null) {
        break missingId;
      }

      id = R.id.rec_camera;
      RecyclerView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.rec_cargo_type;
      RecyclerView cargoType = rootView.findViewById(id);
      if (cargoType == null) {
        break missingId;
      }

      id = R.id.rec_sensor;
      RecyclerView sensor = rootView.findViewById(id);
      if (sensor == null) {
        break missingId;
      }

      id = R.id.rec_state;
      RecyclerView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      // The typed lookup casts the found view to SmartRefreshLayout, so a different view type at
      // R.id.smart throws ClassCastException instead of taking the missing-view path.
      id = R.id.smart;
      SmartRefreshLayout smart = rootView.findViewById(id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.tv_green_house_name;
      TextView greenHouseName = rootView.findViewById(id);
      if (greenHouseName == null) {
        break missingId;
      }

      id = R.id.tv_js_info;
      TextView jsInfo = rootView.findViewById(id);
      if (jsInfo == null) {
        break missingId;
      }

      id = R.id.tv_logs;
      TextView logs = rootView.findViewById(id);
      if (logs == null) {
        break missingId;
      }

      return new LargeGreenhouseInfoBinding((FrameLayout) rootView, cargo, suggest, camera, cargoType,
          sensor, state, smart, greenHouseName, jsInfo, logs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
