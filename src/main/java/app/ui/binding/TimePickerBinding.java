/*
 * Binds the trigger dialog layout, a LinearLayout root holding three RecyclerViews for hours,
 * minutes and seconds. inflate builds the tree and passes it to bind. bind finds the three lists
 * in order and either returns a binding with all three set or throws, naming the first id it could
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class TimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView hourList;

  @NonNull
  public final RecyclerView minuteList;

  @NonNull
  public final RecyclerView secondList;

  private TimePickerBinding(@NonNull LinearLayout root, @NonNull RecyclerView hourList,
      @NonNull RecyclerView minuteList, @NonNull RecyclerView secondList) {
    this.root = root;
    this.hourList = hourList;
    this.minuteList = minuteList;
    this.secondList = secondList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching happens through addView below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.trigger_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Each lookup's result is assigned to RecyclerView, so a view of another class under one of
      // these ids throws ClassCastException instead of the missing-view error.
      id = R.id.rv_time_hour;
      RecyclerView hourList = rootView.findViewById(id);
      if (hourList == null) {
        break missingId;
      }

      id = R.id.rv_time_minute;
      RecyclerView minuteList = rootView.findViewById(id);
      if (minuteList == null) {
        break missingId;
      }

      id = R.id.rv_time_second;
      RecyclerView secondList = rootView.findViewById(id);
      if (secondList == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after the three lookups and throws ClassCastException
      // for any other root type.
      return new TimePickerBinding((LinearLayout) rootView, hourList, minuteList, secondList);
    }
    // With rv_time_hour found but rv_time_minute missing, id is R.id.rv_time_minute. The message
    // names it, and rv_time_second is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
