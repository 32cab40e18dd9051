/*
 * Holds the SlantedTextView and the LottieAnimationView of splash_activity under its FrameLayout
 * root. inflate builds the tree, and bind looks up iv_splash_debug and then lav_splash_lottie, so
 * both views must exist in the inflated layout or binding throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evbedor.app.R;
import com.evbedor.widget.view.SlantedTextView;

public final class SplashActivityBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SlantedTextView debugBadge;

  @NonNull
  public final LottieAnimationView splashAnimation;

  private SplashActivityBinding(@NonNull FrameLayout rootView,
      @NonNull SlantedTextView debugBadge,
      @NonNull LottieAnimationView splashAnimation) {
    this.rootView = rootView;
    this.debugBadge = debugBadge;
    this.splashAnimation = splashAnimation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    int id;
    // A missing child exits the block through break; control never falls out of the block's end,
    // because its last statement returns.
    missingId: {
      id = R.id.iv_splash_debug;
      // iv_splash_debug is required like any other child: its absence throws rather than leaving
      // the field null.
      SlantedTextView debugBadge = rootView.findViewById(R.id.iv_splash_debug);
      if (debugBadge == null) {
        break missingId;
      }

      id = R.id.lav_splash_lottie;
      LottieAnimationView splashAnimation = rootView.findViewById(R.id.lav_splash_lottie);
      if (splashAnimation == null) {
        break missingId;
      }

      return new SplashActivityBinding((FrameLayout) rootView, debugBadge, splashAnimation);
    }
    // id here is always one of the two R.id constants set above, so getResourceName receives an ID
    // from the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
