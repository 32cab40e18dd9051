/*
 * Holds typed references to the views of the smart_cloud_controller_fragment layout: twenty-five
 * found by ID, plus the LinearLayout root, which is stored both privately and as containerLayout.
 * inflate builds the tree and passes its root to bind. bind resolves all twenty-five IDs in
 * alphabetical order before constructing, so a returned binding has every field set, and a layout
 * missing any of them throws naming the first absent ID. Some views are typed as project or
 * library classes, DrawableTextView, MultiClickRecyclerView and SmartRefreshLayout, so the layout
 * must declare those classes or subclasses of them for the typed lookups to succeed.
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

import com.google.android.material.button.MaterialButton;
import com.evbedor.app.R;
import com.evbedor.app.widget.MultiClickRecyclerView;
import com.evbedor.widget.view.DrawableTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SmartCloudControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the tv_connect ID, which bind reads as a LinearLayout.
   */
  @NonNull
  public final LinearLayout connectLayout;

  @NonNull
  public final LinearLayout conditionLayout;

  @NonNull
  public final RecyclerView conditionRecycler;

  @NonNull
  public final TextView conditionText;

  /**
   * Typed as MultiClickRecyclerView rather than RecyclerView, so callers reach that class's own
   * members without a cast.
   */
  @NonNull
  public final MultiClickRecyclerView weatherRecycler;

  /**
   * Refers to the same object as rootView and getRoot, so any change made through either reaches
   * the one root view.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final DrawableTextView addConditionText;

  @NonNull
  public final DrawableTextView addTriggerText;

  @NonNull
  public final LinearLayout delayLayout;

  @NonNull
  public final TextView delayTimeText;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final LinearLayout endDateLayout;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final LinearLayout endTimeLayout;

  @NonNull
  public final LinearLayout triggerLayout;

  @NonNull
  public final RecyclerView triggerRecycler;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final LinearLayout startDateLayout;

  @NonNull
  public final TextView startPlanText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final LinearLayout startTimeLayout;

  @NonNull
  public final TextView triggerText;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final RecyclerView usedRecycler;

  @NonNull
  public final LinearLayout weatherLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Takes twenty-seven views in field order. bind must pass them in exactly this order, because
   * many share a type, and a swap among those would compile yet attach the wrong view.
   */
  private SmartCloudControllerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout connectLayout, @NonNull LinearLayout conditionLayout,
      @NonNull RecyclerView conditionRecycler, @NonNull TextView conditionText,
      @NonNull MultiClickRecyclerView weatherRecycler,
      @NonNull LinearLayout containerLayout, @NonNull DrawableTextView addConditionText,
      @NonNull DrawableTextView addTriggerText, @NonNull LinearLayout delayLayout,
      @NonNull TextView delayTimeText, @NonNull TextView endDateText,
      @NonNull LinearLayout endDateLayout, @NonNull TextView endTimeText,
      @NonNull LinearLayout endTimeLayout, @NonNull LinearLayout triggerLayout,
      @NonNull RecyclerView triggerRecycler, @NonNull TextView startDateText,
      @NonNull LinearLayout startDateLayout, @NonNull TextView startPlanText,
      @NonNull TextView startTimeText, @NonNull LinearLayout startTimeLayout,
      @NonNull TextView triggerText, @NonNull MaterialButton saveButton,
      @NonNull RecyclerView usedRecycler, @NonNull LinearLayout weatherLayout,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.connectLayout = connectLayout;
    this.conditionLayout = conditionLayout;
    this.conditionRecycler = conditionRecycler;
    this.conditionText = conditionText;
    this.weatherRecycler = weatherRecycler;
    this.containerLayout = containerLayout;
    this.addConditionText = addConditionText;
    this.addTriggerText = addTriggerText;
    this.delayLayout = delayLayout;
    this.delayTimeText = delayTimeText;
    this.endDateText = endDateText;
    this.endDateLayout = endDateLayout;
    this.endTimeText = endTimeText;
    this.endTimeLayout = endTimeLayout;
    this.triggerLayout = triggerLayout;
    this.triggerRecycler = triggerRecycler;
    this.startDateText = startDateText;
    this.startDateLayout = startDateLayout;
    this.startPlanText = startPlanText;
    this.startTimeText = startTimeText;
    this.startTimeLayout = startTimeLayout;
    this.triggerText = triggerText;
    this.saveButton = saveButton;
    this.usedRecycler = usedRecycler;
    this.weatherLayout = weatherLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartCloudControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartCloudControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the explicit addView below does the attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.smart_cloud_controller_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartCloudControllerBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still holding that ID, so the throw below names the
    // first one missing in this alphabetical run from btn_save to weather_recycler_view.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.condition_recycler_view;
      RecyclerView conditionRecyclerView = rootView.findViewById(id);
      if (conditionRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_condition;
      LinearLayout llCondition = rootView.findViewById(id);
      if (llCondition == null) {
        break missingId;
      }

      id = R.id.ll_delay;
      LinearLayout llDelay = rootView.findViewById(id);
      if (llDelay == null) {
        break missingId;
      }

      id = R.id.ll_end_date;
      LinearLayout llEndDate = rootView.findViewById(id);
      if (llEndDate == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      LinearLayout llEndTime = rootView.findViewById(id);
      if (llEndTime == null) {
        break missingId;
      }

      // The root layout itself is also exposed as a field.
      LinearLayout containerLayout = (LinearLayout) rootView;

      // The root cast just above sits between ll_end_time and this lookup and can throw
      // ClassCastException if the root is not a LinearLayout. For a FrameLayout root, a missing
      // ll_delay is reported by the missing-ID message, but a missing ll_trigger surfaces as the
      // ClassCastException instead.
      id = R.id.ll_start_date;
      LinearLayout llStartDate = rootView.findViewById(id);
      if (llStartDate == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = rootView.findViewById(id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.ll_trigger;
      LinearLayout llTrigger = rootView.findViewById(id);
      if (llTrigger == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = rootView.findViewById(id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.rec_used;
      RecyclerView recUsed = rootView.findViewById(id);
      if (recUsed == null) {
        break missingId;
      }

      id = R.id.smart;
      // R.id.smart is the same constant that other bindings in this package look up, so the ID
      // only has to be unique within this layout's own tree.
      SmartRefreshLayout smart = rootView.findViewById(id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.trigger_recycler_view;
      RecyclerView triggerRecyclerView = rootView.findViewById(id);
      if (triggerRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_condition;
      DrawableTextView tvAddCondition = rootView.findViewById(id);
      if (tvAddCondition == null) {
        break missingId;
      }

      id = R.id.tv_add_trigger;
      DrawableTextView tvAddTrigger = rootView.findViewById(id);
      if (tvAddTrigger == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = rootView.findViewById(id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      // The element carrying tv_connect must be a LinearLayout or a subclass of it; any other view
      // type fails the cast that comes with this typed lookup.
      LinearLayout tvConnect = rootView.findViewById(id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_delay_time;
      TextView tvDelayTime = rootView.findViewById(id);
      if (tvDelayTime == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_plan;
      TextView tvStartPlan = rootView.findViewById(id);
      if (tvStartPlan == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_trigger;
      TextView tvTrigger = rootView.findViewById(id);
      if (tvTrigger == null) {
        break missingId;
      }

      id = R.id.weather_recycler_view;
      // This is the last lookup, so reaching the constructor below means all twenty-five views
      // were found.
      MultiClickRecyclerView weatherRecyclerView = rootView.findViewById(id);
      if (weatherRecyclerView == null) {
        break missingId;
      }

      // Argument order follows the constructor, not the lookups: tvConnect comes first,
      // containerLayout sixth after the root, and smart last, where it becomes refreshLayout.
      return new SmartCloudControllerBinding((LinearLayout) rootView, tvConnect, llCondition,
          conditionRecyclerView, tvCondition, weatherRecyclerView, containerLayout, tvAddCondition,
          tvAddTrigger, llDelay, tvDelayTime, tvEndDate, llEndDate, tvEndTime, llEndTime, llTrigger,
          triggerRecyclerView, tvStartDate, llStartDate, tvStartPlan, tvStartTime, llStartTime,
          tvTrigger, btnSave, recUsed, llWeather, smart);
    }
    // Reports the full resource name, for example one ending in id/ll_weather when that row is
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
