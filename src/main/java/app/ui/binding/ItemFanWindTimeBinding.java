/*
 * Wraps one inflated item layout whose root is a LinearLayout and exposes its child views as typed
 * final fields, so callers can reach them without looking them up again. Both inflate overloads
 * end in bind, which finds each required child by ID and then either builds an instance or throws
 * with the resource name of the first view it could not find. Instances hold no other state. The
 * same root object is exposed twice: as the private rootView returned by getRoot and as the public
 * root field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class ItemFanWindTimeBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. It is set once in the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fmOne;

  @NonNull
  public final FrameLayout fmTwo;

  @NonNull
  public final LinearLayout llMax;

  /**
   * Refers to the same LinearLayout as rootView, because bind passes the cast root view for both
   * arguments.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatRadioButton rb1;

  @NonNull
  public final AppCompatRadioButton rb2;

  @NonNull
  public final TextView tvCargoName;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMax;

  /**
   * Private, so instances are built only through bind, after every child lookup has returned
   * non-null.
   */
  private ItemFanWindTimeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fmOne,
      @NonNull FrameLayout fmTwo, @NonNull LinearLayout llMax, @NonNull LinearLayout root,
      @NonNull AppCompatRadioButton rb1, @NonNull AppCompatRadioButton rb2,
      @NonNull TextView tvCargoName, @NonNull TextView tvCurrent,
      @NonNull TextView tvDeviceName, @NonNull TextView tvMax) {
    this.rootView = rootView;
    this.fmOne = fmOne;
    this.fmTwo = fmTwo;
    this.llMax = llMax;
    this.root = root;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.tvCargoName = tvCargoName;
    this.tvCurrent = tvCurrent;
    this.tvDeviceName = tvDeviceName;
    this.tvMax = tvMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFanWindTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFanWindTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout params from it, while false defers attaching
    // to the addView call below. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_fan_wind_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFanWindTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the ID just
    // searched, so the code after it can name the missing view. The return inside the block runs
    // only when all nine lookups succeed.
    missingId: {
      id = R.id.fm_1;
      FrameLayout fmOne = rootView.findViewById(id);
      if (fmOne == null) {
        break missingId;
      }

      id = R.id.fm_2;
      FrameLayout fmTwo = rootView.findViewById(id);
      if (fmTwo == null) {
        break missingId;
      }

      id = R.id.ll_max;
      LinearLayout llMax = rootView.findViewById(id);
      if (llMax == null) {
        break missingId;
      }

      // The root is cast rather than searched for. If the inflated root is not a LinearLayout,
      // this throws ClassCastException before the remaining lookups run.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rb_1;
      AppCompatRadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      AppCompatRadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.tv_cargo_name;
      TextView tvCargoName = rootView.findViewById(id);
      if (tvCargoName == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = rootView.findViewById(id);
      if (tvMax == null) {
        break missingId;
      }

      return new ItemFanWindTimeBinding((LinearLayout) rootView, fmOne, fmTwo, llMax, root, rb1,
          rb2, tvCargoName, tvCurrent, tvDeviceName, tvMax);
    }
    // Turns the numeric ID into its full resource name for the message. For example, a missing
    // tv_max is reported with a name of the form package:id/tv_max.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
