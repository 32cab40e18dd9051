/*
 * Binds the item_video_weather layout: a LinearLayout root with three TextViews. The inflate
 * overloads inflate without attaching, add the root to parent when asked, and delegate to bind.
 * bind resolves tv_sensor_1, tv_sensor_1_name and tv_sensor_1_suf in that order and throws a
 * NullPointerException naming the first missing id, so a built binding has all fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class ItemVideoWeatherBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind assigns the cast root view to both.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvSensor1;

  @NonNull
  public final TextView tvSensor1Name;

  @NonNull
  public final TextView tvSensor1Suf;

  private ItemVideoWeatherBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView tvSensor1, @NonNull TextView tvSensor1Name,
      @NonNull TextView tvSensor1Suf) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvSensor1 = tvSensor1;
    this.tvSensor1Name = tvSensor1Name;
    this.tvSensor1Suf = tvSensor1Suf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides the addView below; when it is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_video_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoWeatherBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_sensor_1;
      // A view under this id of a type other than TextView fails with ClassCastException at this
      // assignment, not with the missing-view error.
      TextView tvSensor1 = rootView.findViewById(id);
      if (tvSensor1 == null) {
        break missingId;
      }

      id = R.id.tv_sensor_1_name;
      TextView tvSensor1Name = rootView.findViewById(id);
      if (tvSensor1Name == null) {
        break missingId;
      }

      id = R.id.tv_sensor_1_suf;
      TextView tvSensor1Suf = rootView.findViewById(id);
      if (tvSensor1Suf == null) {
        break missingId;
      }

      return new ItemVideoWeatherBinding((LinearLayout) rootView, layout, tvSensor1, tvSensor1Name,
          tvSensor1Suf);
    }
    // With tv_sensor_1 present but tv_sensor_1_name absent, id is R.id.tv_sensor_1_name here. The
    // suffix view is then never looked up, and the message names tv_sensor_1_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
