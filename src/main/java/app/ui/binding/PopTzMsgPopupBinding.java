/*
 * Gives typed access to the pop_tz_msg_popup layout: a LinearLayout root containing three
 * SwitchCompat toggles. inflate creates the tree and passes its root to bind, which resolves the
 * switches by id and returns a binding whose fields are all non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class PopTzMsgPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat sw1;

  @NonNull
  public final SwitchCompat sw2;

  @NonNull
  public final SwitchCompat sw3;

  private PopTzMsgPopupBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat sw1,
      @NonNull SwitchCompat sw2, @NonNull SwitchCompat sw3) {
    this.rootView = rootView;
    this.sw1 = sw1;
    this.sw2 = sw2;
    this.sw3 = sw3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTzMsgPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTzMsgPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the root of the layout, not the parent.
    View root = inflater.inflate(R.layout.pop_tz_msg_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTzMsgPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // Switches are searched in order sw_1, sw_2, sw_3. If sw_2 is missing, id still holds sw_2
    // when the block is left, sw_3 is not searched, and that id is named in the exception.
    missingId: {
      id = R.id.sw_1;
      SwitchCompat sw1 = rootView.findViewById(id);
      if (sw1 == null) {
        break missingId;
      }

      id = R.id.sw_2;
      SwitchCompat sw2 = rootView.findViewById(id);
      if (sw2 == null) {
        break missingId;
      }

      id = R.id.sw_3;
      SwitchCompat sw3 = rootView.findViewById(id);
      if (sw3 == null) {
        break missingId;
      }

      // The root cast requires the layout to begin with a LinearLayout.
      return new PopTzMsgPopupBinding((LinearLayout) rootView, sw1, sw2, sw3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
