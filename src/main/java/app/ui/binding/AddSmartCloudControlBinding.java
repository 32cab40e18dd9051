/*
 * Gives typed access to the views of the add_smart_cloud_control_activity layout: a name field,
 * rows and labels for start and end date and time, delay, trigger, condition and weather, and
 * three RecyclerViews. Both inflate methods build the view tree and hand its root to bind, and
 * bind can also be called on a view that was inflated elsewhere. bind looks up all twenty-one
 * children by ID and builds the instance only when every one is found. getRoot returns the top
 * LinearLayout, which the caller adds to its window or parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class AddSmartCloudControlBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView conditionRecyclerView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout llCondition;

  @NonNull
  public final LinearLayout llDelay;

  @NonNull
  public final LinearLayout llEndDate;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final LinearLayout llTrigger;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final RecyclerView triggerRecyclerView;

  @NonNull
  public final TextView tvAddCondition;

  @NonNull
  public final TextView tvAddTrigger;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvDelayTime;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTrigger;

  @NonNull
  public final RecyclerView weatherRecyclerView;

  /**
   * Private, so instances come only from bind after every view has been found non-null; it only
   * stores references and makes no checks of its own.
   */
  private AddSmartCloudControlBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView conditionRecyclerView, @NonNull EditText etName,
      @NonNull LinearLayout llCondition, @NonNull LinearLayout llDelay,
      @NonNull LinearLayout llEndDate, @NonNull LinearLayout llEndTime,
      @NonNull LinearLayout llStartDate, @NonNull LinearLayout llStartTime,
      @NonNull LinearLayout llTrigger, @NonNull LinearLayout llWeather,
      @NonNull RecyclerView triggerRecyclerView, @NonNull TextView tvAddCondition,
      @NonNull TextView tvAddTrigger, @NonNull TextView tvCondition,
      @NonNull TextView tvDelayTime, @NonNull TextView tvEndDate,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartTime, @NonNull TextView tvTrigger,
      @NonNull RecyclerView weatherRecyclerView) {
    this.rootView = rootView;
    this.conditionRecyclerView = conditionRecyclerView;
    this.etName = etName;
    this.llCondition = llCondition;
    this.llDelay = llDelay;
    this.llEndDate = llEndDate;
    this.llEndTime = llEndTime;
    this.llStartDate = llStartDate;
    this.llStartTime = llStartTime;
    this.llTrigger = llTrigger;
    this.llWeather = llWeather;
    this.triggerRecyclerView = triggerRecyclerView;
    this.tvAddCondition = tvAddCondition;
    this.tvAddTrigger = tvAddTrigger;
    this.tvCondition = tvCondition;
    this.tvDelayTime = tvDelayTime;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.tvTrigger = tvTrigger;
    this.weatherRecyclerView = weatherRecyclerView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout params and
   * nothing is attached; the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static AddSmartCloudControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSmartCloudControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because inflate would otherwise return
    // the parent instead of the layout's root, and bind needs the root; a non-null parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.add_smart_cloud_control_activity, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its ID in id before calling findViewById, so when a break leaves the
   * labeled block, id names the first view that was not found, in the order listed here.
   */
  @NonNull
  public static AddSmartCloudControlBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return and falls through to the exception below; the
    // block ends normally only through the return.
    missingId: {
      id = R.id.condition_recycler_view;
      RecyclerView conditionRecyclerView = rootView.findViewById(id);
      // If the layout lacked condition_recycler_view, this first check would break with id still
      // equal to R.id.condition_recycler_view, and no later lookups would run.
      if (conditionRecyclerView == null) {
        break missingId;
      }
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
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
      id = R.id.trigger_recycler_view;
      RecyclerView triggerRecyclerView = rootView.findViewById(id);
      if (triggerRecyclerView == null) {
        break missingId;
      }
      id = R.id.tv_add_condition;
      TextView tvAddCondition = rootView.findViewById(id);
      if (tvAddCondition == null) {
        break missingId;
      }
      id = R.id.tv_add_trigger;
      TextView tvAddTrigger = rootView.findViewById(id);
      if (tvAddTrigger == null) {
        break missingId;
      }
      id = R.id.tv_condition;
      TextView tvCondition = rootView.findViewById(id);
      if (tvCondition == null) {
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
      RecyclerView weatherRecyclerView = rootView.findViewById(id);
      if (weatherRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; a root of another type throws
      // ClassCastException here, after all lookups have succeeded.
      return new AddSmartCloudControlBinding((LinearLayout) rootView, conditionRecyclerView,
          etName, llCondition, llDelay, llEndDate, llEndTime, llStartDate, llStartTime, llTrigger,
          llWeather, triggerRecyclerView, tvAddCondition, tvAddTrigger, tvCondition, tvDelayTime,
          tvEndDate, tvEndTime, tvStartDate, tvStartTime, tvTrigger, weatherRecyclerView);
    }
    // Turns the numeric ID into its full resource name, e.g. "com.evbedor.app:id/et_name", so
    // the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so no caller ever
    // holds a binding with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
