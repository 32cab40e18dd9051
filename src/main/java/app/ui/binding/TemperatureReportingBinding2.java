/*
 * Wraps the activity_temperature_reporting layout in an object with one typed field per child: a
 * FrameLayout root with an EditText, four LinearLayouts, four TextViews and a RecyclerView. Both
 * inflate overloads build the tree and pass it to bind. bind looks up the ten ids in declared
 * order and either returns an instance or throws a NullPointerException naming the first id it
 * does not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

/**
 * Built only by bind through the private constructor; the fields are final, so they keep the views
 * found at bind time.
 */
public final class TemperatureReportingBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout llEndDate;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final LinearLayout llStartTime;

  /**
   * Only the RecyclerView instance is captured; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recWarning;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  private TemperatureReportingBinding2(@NonNull FrameLayout rootView, @NonNull EditText etName,
      @NonNull LinearLayout llEndDate, @NonNull LinearLayout llEndTime,
      @NonNull LinearLayout llStartDate, @NonNull LinearLayout llStartTime,
      @NonNull RecyclerView recWarning, @NonNull TextView tvEndDate,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.etName = etName;
    this.llEndDate = llEndDate;
    this.llEndTime = llEndTime;
    this.llStartDate = llStartDate;
    this.llStartTime = llStartTime;
    this.recWarning = recWarning;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemperatureReportingBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_temperature_reporting with attach false, then adds the root to parent only
   * if attachToParent is true, which needs parent to be non-null.
   */
  @NonNull
  public static TemperatureReportingBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_temperature_reporting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root and all its descendants; a view whose id matches but whose type
   * differs fails with ClassCastException at its assignment.
   */
  @NonNull
  public static TemperatureReportingBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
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

      id = R.id.rec_warning;
      RecyclerView recWarning = rootView.findViewById(id);
      if (recWarning == null) {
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

      // Reached only after all ten lookups succeed; the FrameLayout cast is the last check on the
      // tree.
      return new TemperatureReportingBinding2((FrameLayout) rootView, etName, llEndDate, llEndTime,
          llStartDate, llStartTime, recWarning, tvEndDate, tvEndTime, tvStartDate, tvStartTime);
    }
    // For instance, a tree missing ll_start_time breaks at the fifth lookup, so id holds
    // R.id.ll_start_time and the message ends with id/ll_start_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
