/*
 * Gives typed access to the save button, two address inputs, the pole list and five text views of
 * the worker_add_weather_pole_activity layout. Both inflate overloads end in bind, which can also
 * wrap a root inflated elsewhere. bind searches the nine IDs in a fixed order and stops at the
 * first that is missing. A binding is built only when every field can be set, so none of them is
 * null.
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

import com.google.android.material.button.MaterialButton;
import com.evbedor.app.R;

public final class WorkerAddWeatherPoleActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final EditText etDetailAddress;

  @NonNull
  public final EditText etLocationArea;

  @NonNull
  public final RecyclerView recPole;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvJwd;

  @NonNull
  public final TextView tvPoleSn;

  /**
   * Bound to its own ID, tv_pole_sn1, so it refers to a different view from tvPoleSn.
   */
  @NonNull
  public final TextView tvPoleSn1;

  @NonNull
  public final TextView tvSn;

  private WorkerAddWeatherPoleActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull EditText etDetailAddress,
      @NonNull EditText etLocationArea, @NonNull RecyclerView recPole,
      @NonNull TextView tvCode, @NonNull TextView tvJwd, @NonNull TextView tvPoleSn,
      @NonNull TextView tvPoleSn1, @NonNull TextView tvSn) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etDetailAddress = etDetailAddress;
    this.etLocationArea = etLocationArea;
    this.recPole = recPole;
    this.tvCode = tvCode;
    this.tvJwd = tvJwd;
    this.tvPoleSn = tvPoleSn;
    this.tvPoleSn1 = tvPoleSn1;
    this.tvSn = tvSn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkerAddWeatherPoleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkerAddWeatherPoleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent only supplies layout parameters. The addView call
    // below attaches, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.worker_add_weather_pole_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkerAddWeatherPoleActivityBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block. That skips the constructor and lands on the
    // error path, with id set to the ID searched last.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_detail_address;
      EditText etDetailAddress = rootView.findViewById(id);
      if (etDetailAddress == null) {
        break missingId;
      }

      id = R.id.et_location_area;
      EditText etLocationArea = rootView.findViewById(id);
      if (etLocationArea == null) {
        break missingId;
      }

      id = R.id.rec_pole;
      RecyclerView recPole = rootView.findViewById(id);
      if (recPole == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_jwd;
      TextView tvJwd = rootView.findViewById(id);
      if (tvJwd == null) {
        break missingId;
      }

      id = R.id.tv_pole_sn;
      TextView tvPoleSn = rootView.findViewById(id);
      if (tvPoleSn == null) {
        break missingId;
      }

      id = R.id.tv_pole_sn1;
      TextView tvPoleSn1 = rootView.findViewById(id);
      if (tvPoleSn1 == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = rootView.findViewById(id);
      if (tvSn == null) {
        break missingId;
      }

      // All nine views were found by this point; the root must also be a LinearLayout, or this
      // cast throws ClassCastException.
      return new WorkerAddWeatherPoleActivityBinding((LinearLayout) rootView, btnSave, etDetailAddress, etLocationArea, recPole, tvCode, tvJwd, tvPoleSn, tvPoleSn1, tvSn);
    }
    // With the first four views present and tv_code missing, the search stops at tv_code and the
    // message names it. tv_jwd through tv_sn are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
