/*
 * Gives typed access to the views of the green_house_data_analysis_activity layout: a LineChart, a
 * RecyclerView, two LinearLayout groups and eight TextViews. Either inflate overload builds the
 * tree and passes it to bind. bind resolves all twelve children by id in turn and calls the
 * private constructor only when every lookup succeeds, so every public field of a returned binding
 * is non-null. The root is exposed through getRoot as a LinearLayout.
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

import com.github.mikephil.charting.charts.LineChart;
import com.evbedor.app.R;

public final class GreenHouseDataAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the charting library's LineChart. The generic return type of the lookup is inferred
   * from this declared type, so a view of another class under R.id.chart fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final LinearLayout llGh;

  @NonNull
  public final LinearLayout llTime;

  /**
   * No adapter or layout manager is set here; the caller must supply both before the list shows
   * anything.
   */
  @NonNull
  public final RecyclerView recSensor;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvGreenHouseName;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  private GreenHouseDataAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart chart, @NonNull LinearLayout llGh, @NonNull LinearLayout llTime,
      @NonNull RecyclerView recSensor, @NonNull TextView tvAverage, @NonNull TextView tvDay,
      @NonNull TextView tvGreenHouseName, @NonNull TextView tvMax, @NonNull TextView tvMin,
      @NonNull TextView tvMonth, @NonNull TextView tvTime, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.chart = chart;
    this.llGh = llGh;
    this.llTime = llTime;
    this.recSensor = recSensor;
    this.tvAverage = tvAverage;
    this.tvDay = tvDay;
    this.tvGreenHouseName = tvGreenHouseName;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvMonth = tvMonth;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreenHouseDataAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are dropped, so the caller sizes the
    // returned root when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreenHouseDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach; parent only supplies layout params. The addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.green_house_data_analysis_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreenHouseDataAnalysisBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step stores the id before the lookup so that, on failure, id names exactly the view
      // that was not found.
      id = R.id.chart;
      LineChart chart = rootView.findViewById(R.id.chart);
      if (chart == null) {
        break missingId;
      }

      id = R.id.ll_gh;
      LinearLayout llGh = rootView.findViewById(R.id.ll_gh);
      if (llGh == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(R.id.ll_time);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rec_sensor;
      RecyclerView recSensor = rootView.findViewById(R.id.rec_sensor);
      if (recSensor == null) {
        break missingId;
      }

      id = R.id.tv_average;
      TextView tvAverage = rootView.findViewById(R.id.tv_average);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(R.id.tv_day);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_green_house_name;
      TextView tvGreenHouseName = rootView.findViewById(R.id.tv_green_house_name);
      if (tvGreenHouseName == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = rootView.findViewById(R.id.tv_max);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = rootView.findViewById(R.id.tv_min);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(R.id.tv_month);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = rootView.findViewById(R.id.tv_week);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The root is cast to LinearLayout
      // here, so a different root type fails at this point rather than earlier.
      return new GreenHouseDataAnalysisBinding((LinearLayout) rootView, chart, llGh, llTime,
          recSensor, tvAverage, tvDay, tvGreenHouseName, tvMax, tvMin, tvMonth, tvTime, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
