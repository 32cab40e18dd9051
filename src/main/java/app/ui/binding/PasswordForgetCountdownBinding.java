/*
 * Gives callers the activity_main1 layout, a LinearLayout root holding a CountdownView, through a
 * typed holder. inflate creates the tree and passes it to bind. bind finds the countdown view by
 * ID and builds the holder, or throws a NullPointerException naming cv_password_forget_countdown
 * if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.view.CountdownView;

public final class PasswordForgetCountdownBinding implements ViewBinding {
  private final @NonNull LinearLayout rootView;

  /**
   * The only view besides the root that this holder exposes.
   */
  public final @NonNull CountdownView cvPasswordForgetCountdown;

  private PasswordForgetCountdownBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView cvPasswordForgetCountdown) {
    this.rootView = rootView;
    this.cvPasswordForgetCountdown = cvPasswordForgetCountdown;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull PasswordForgetCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull PasswordForgetCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main1, parent, false);
    // The root joins parent before bind, so it stays attached even if the lookup then fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull PasswordForgetCountdownBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.cv_password_forget_countdown;
      CountdownView cvPasswordForgetCountdown = rootView.findViewById(id);
      if (cvPasswordForgetCountdown == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the lookup, so a root of another type throws
      // ClassCastException only once the countdown view has been found.
      return new PasswordForgetCountdownBinding((LinearLayout) rootView,
          cvPasswordForgetCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
