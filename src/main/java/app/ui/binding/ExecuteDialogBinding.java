/*
 * Exposes three RecyclerViews, found under rv_time_hour, rv_time_minute and rv_time_second, below
 * a LinearLayout root. The no-parent inflate forwards to the full inflate, which builds
 * R.layout.execute_dialog and passes it to bind. bind resolves the three ids in order and returns
 * a binding only when all are present. Otherwise it throws NullPointerException naming the first
 * missing id.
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

public final class ExecuteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView hourRecycler;

  @NonNull
  public final RecyclerView minuteRecycler;

  @NonNull
  public final RecyclerView secondRecycler;

  private ExecuteDialogBinding(@NonNull LinearLayout root, @NonNull RecyclerView hourRecycler,
      @NonNull RecyclerView minuteRecycler, @NonNull RecyclerView secondRecycler) {
    this.root = root;
    this.hourRecycler = hourRecycler;
    this.minuteRecycler = minuteRecycler;
    this.secondRecycler = secondRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExecuteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExecuteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here whatever the caller passes; the parent only shapes layout parameters
    // until addView runs.
    View root = inflater.inflate(R.layout.execute_dialog, parent, false);
    // Needs a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExecuteDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // If both rv_time_minute and rv_time_second are missing, the minute id is the one reported,
    // because lookups stop at the first failure.
    missingId: {
      id = R.id.rv_time_hour;
      RecyclerView hourRecycler = rootView.findViewById(id);
      if (hourRecycler == null) {
        break missingId;
      }

      id = R.id.rv_time_minute;
      RecyclerView minuteRecycler = rootView.findViewById(id);
      if (minuteRecycler == null) {
        break missingId;
      }

      id = R.id.rv_time_second;
      RecyclerView secondRecycler = rootView.findViewById(id);
      if (secondRecycler == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout shows up as
      // ClassCastException only after every child has been found.
      return new ExecuteDialogBinding((LinearLayout) rootView, hourRecycler, minuteRecycler,
          secondRecycler);
    }
    // Turns the int id into its resource name, so the message shows a readable name and not a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
