/*
 * Binds the item_cotton_init layout: inflate builds the view tree, and bind looks up a progress
 * bar and three text views by ID, stopping at the first one missing, before storing them in final
 * fields. The root LinearLayout is reachable twice, through getRoot and through the public
 * container field, which refers to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class ItemCottonInitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ProgressBar splashLottie;

  /**
   * Same instance as root; bind takes it by casting rootView rather than by an ID lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvCargoName;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvStart;

  private ItemCottonInitBinding(@NonNull LinearLayout root, @NonNull ProgressBar splashLottie,
      @NonNull LinearLayout container, @NonNull TextView tvCargoName,
      @NonNull TextView tvDeviceName, @NonNull TextView tvStart) {
    this.root = root;
    this.splashLottie = splashLottie;
    this.container = container;
    this.tvCargoName = tvCargoName;
    this.tvDeviceName = tvDeviceName;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCottonInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCottonInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cotton_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCottonInitBinding bind(@NonNull View rootView) {
    // Remember the first required view that is missing and report it below.
    int id;
    // Each failed lookup records its ID and jumps straight past the return to the exception, so
    // only a full set of views reaches the constructor. For example, if tv_cargo_name is absent,
    // tv_device_name and tv_start are never looked up and the message names tv_cargo_name.
    missingId: {
      ProgressBar splashLottie = rootView.findViewById(R.id.lav_splash_lottie);
      if (splashLottie == null) {
        id = R.id.lav_splash_lottie;
        break missingId;
      }
      LinearLayout container = (LinearLayout) rootView;
      TextView tvCargoName = rootView.findViewById(R.id.tv_cargo_name);
      if (tvCargoName == null) {
        id = R.id.tv_cargo_name;
        break missingId;
      }
      TextView tvDeviceName = rootView.findViewById(R.id.tv_device_name);
      if (tvDeviceName == null) {
        id = R.id.tv_device_name;
        break missingId;
      }
      TextView tvStart = rootView.findViewById(R.id.tv_start);
      if (tvStart == null) {
        id = R.id.tv_start;
        break missingId;
      }
      return new ItemCottonInitBinding((LinearLayout) rootView, splashLottie, container, tvCargoName, tvDeviceName, tvStart);
    }
    // getResourceName gives the name in package:type/entry form, so the message shows a readable
    // ID instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
