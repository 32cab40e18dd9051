/*
 * Holds typed references to the three text views of merchant_state_activity, whose root is a
 * FrameLayout. inflate creates the layout, and bind collects tv_go_sure, tv_state_1 and tv_state_2
 * from it. A binding is returned only when all three exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evbedor.app.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class MerchantStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView goSure;

  @NonNull
  public final TextView state1;

  @NonNull
  public final TextView state2;

  private MerchantStateBinding(@NonNull FrameLayout rootView, @NonNull TextView goSure,
      @NonNull TextView state1, @NonNull TextView state2) {
    this.rootView = rootView;
    this.goSure = goSure;
    this.state1 = state1;
    this.state2 = state2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done after inflating, so the returned binding wraps the layout root, not the
    // parent. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.merchant_state_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantStateBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report its id.
    int id;
    missingId: {
      id = R.id.tv_go_sure;
      TextView goSure = rootView.findViewById(id);
      if (goSure == null) {
        break missingId;
      }

      // state1 and state2 are looked up separately. If both are missing, only tv_state_1 is named,
      // because the first miss leaves the block.
      id = R.id.tv_state_1;
      TextView state1 = rootView.findViewById(id);
      if (state1 == null) {
        break missingId;
      }

      id = R.id.tv_state_2;
      TextView state2 = rootView.findViewById(id);
      if (state2 == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root, which getRoot then returns with that type.
      return new MerchantStateBinding((FrameLayout) rootView, goSure, state1, state2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
