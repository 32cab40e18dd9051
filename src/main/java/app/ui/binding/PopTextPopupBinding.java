/*
 * Binds the pop_text_popup layout: two LinearLayouts, ll_1 and ll_2, under a LinearLayout root.
 * inflate builds the view from the layout resource and passes the root to bind. bind returns a
 * binding only when both exist; otherwise it throws a NullPointerException with the missing one's
 * resource name.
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

public final class PopTextPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  private PopTextPopupBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout) {
    this.root = root;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopTextPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTextPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate arrives here with a null parent, so the root gets no layout params
    // from a parent. attachToParent must then be false, or addView fails.
    View root = inflater.inflate(R.layout.pop_text_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTextPopupBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ll_1;
      LinearLayout firstLayout = (LinearLayout) rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout secondLayout = (LinearLayout) rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      return new PopTextPopupBinding((LinearLayout) rootView, firstLayout, secondLayout);
    }
    // If ll_1 exists but ll_2 does not, id holds R.id.ll_2 here, and the message ends with the
    // entry name ll_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
