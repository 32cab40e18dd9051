/*
 * Binds the reusable status layout, a NestedLinearLayout holding a Lottie animation, a retry
 * ShapeButton and a SmartTextView, to final fields. inflate builds the tree from
 * widget_status_layout and passes it to bind. bind finds the three children in a fixed order and
 * builds the binding only when all of them are present. Because bind casts the root to
 * NestedLinearLayout, the layout root must be that type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeButton;
import com.evbedor.app.R;
import com.evbedor.widget.layout.NestedLinearLayout;
import com.evbedor.widget.view.SmartTextView;

public final class StatusLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedLinearLayout rootView;

  /**
   * The field names differ from the layout IDs: this one comes from iv_status_icon, retryButton
   * from iv_status_retry and statusText from iv_status_text.
   */
  @NonNull
  public final LottieAnimationView statusAnimation;

  @NonNull
  public final ShapeButton retryButton;

  @NonNull
  public final SmartTextView statusText;

  private StatusLayoutBinding(@NonNull NestedLinearLayout rootView,
      @NonNull LottieAnimationView statusAnimation, @NonNull ShapeButton retryButton,
      @NonNull SmartTextView statusText) {
    this.rootView = rootView;
    this.statusAnimation = statusAnimation;
    this.retryButton = retryButton;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public NestedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_status_icon;
      LottieAnimationView statusAnimation = rootView.findViewById(id);
      if (statusAnimation == null) {
        break missingId;
      }

      id = R.id.iv_status_retry;
      ShapeButton retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.iv_status_text;
      SmartTextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      return new StatusLayoutBinding((NestedLinearLayout) rootView, statusAnimation, retryButton,
          statusText);
    }
    // Trace: if iv_status_icon and iv_status_retry exist but iv_status_text does not, id equals
    // R.id.iv_status_text here, and the message ends with the full resource name for
    // iv_status_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
