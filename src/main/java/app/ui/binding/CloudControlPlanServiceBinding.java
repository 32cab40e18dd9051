/*
 * Binds the adapter_cloud_control_plan_service layout, whose LinearLayout root is exposed both as
 * the root and as the container field. bind first casts the root, then looks up six required child
 * views in order and passes everything to the private constructor. The first missing view makes it
 * throw a NullPointerException naming that view's ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.app.widget.MultiClickRecyclerView;

 public final class CloudControlPlanServiceBinding implements ViewBinding {

	/**
	 * container and rootView refer to the same LinearLayout, since bind fills both from the root
	 * it is given.
	 */
	@androidx.annotation.NonNull
	public final LinearLayout container;
	/**
	 * ghList is a MultiClickRecyclerView, so the view at rec_gh must be that type or the typed
	 * lookup in bind fails with ClassCastException.
	 */
	@androidx.annotation.NonNull
	public final MultiClickRecyclerView ghList;
	@androidx.annotation.NonNull
	public final LinearLayout addGh;
	@androidx.annotation.NonNull
	public final TextView desc;
	@androidx.annotation.NonNull
	public final TextView planCount;
	@androidx.annotation.NonNull
	public final TextView planDetail;
	@androidx.annotation.NonNull
	public final TextView planName;
	@androidx.annotation.NonNull
  private final LinearLayout rootView;

  private CloudControlPlanServiceBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout container, @androidx.annotation.NonNull MultiClickRecyclerView ghList,
      @androidx.annotation.NonNull LinearLayout addGh, @androidx.annotation.NonNull TextView desc,
      @androidx.annotation.NonNull TextView planCount, @androidx.annotation.NonNull TextView planDetail,
      @androidx.annotation.NonNull TextView planName) {
    this.rootView = rootView;
    this.container = container;
    this.ghList = ghList;
    this.addGh = addGh;
    this.desc = desc;
    this.planCount = planCount;
    this.planDetail = planDetail;
    this.planName = planName;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CloudControlPlanServiceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CloudControlPlanServiceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root. When attachToParent is true
    // the root is added to the parent afterwards, and a null parent there throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_cloud_control_plan_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CloudControlPlanServiceBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it.
    int id;
    // The root is cast before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before a missing child could be reported. container needs no ID lookup
    // because it is the root itself.
    LinearLayout container = (LinearLayout) rootView;
    missingId: {
      id = R.id.rec_gh;
      MultiClickRecyclerView ghList = rootView.findViewById(id);
      if (ghList == null) {
        break missingId;
      }

      id = R.id.tv_add_gh;
      LinearLayout addGh = rootView.findViewById(id);
      if (addGh == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_plan_count;
      TextView planCount = rootView.findViewById(id);
      if (planCount == null) {
        break missingId;
      }

      id = R.id.tv_plan_detail;
      TextView planDetail = rootView.findViewById(id);
      if (planDetail == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView planName = rootView.findViewById(id);
      if (planName == null) {
        break missingId;
      }

      return new CloudControlPlanServiceBinding((LinearLayout) rootView, container, ghList, addGh,
          desc, planCount, planDetail, planName);
    }
    // Reached only through a break, where id still holds the ID of the first lookup that returned
    // null. getResourceName turns it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
