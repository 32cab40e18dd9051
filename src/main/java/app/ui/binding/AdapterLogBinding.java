/*
 * Gives typed access to one inflated log row: its root LinearLayout plus four text views. inflate
 * builds the view tree from R.layout.adapter_log and hands it to bind, or callers pass an existing
 * row straight to bind. bind does each lookup once, then either fills every final field through
 * the private constructor or throws, so an instance never holds only some of the views.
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

public final class AdapterLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Not looked up by id: bind fills this by casting the row's root, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView greenHouseName;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userName;

  private AdapterLogBinding(@NonNull LinearLayout root, @NonNull LinearLayout layout,
      @NonNull TextView greenHouseName, @NonNull TextView name, @NonNull TextView time,
      @NonNull TextView userName) {
    this.root = root;
    this.layout = layout;
    this.greenHouseName = greenHouseName;
    this.name = name;
    this.time = time;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters;
    // attaching happens once, through the addView below.
    View root = inflater.inflate(R.layout.adapter_log, parent, false);
    // Passing true with a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before any child id
      // is checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_green_house_name;
      TextView greenHouseName = rootView.findViewById(id);
      if (greenHouseName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      return new AdapterLogBinding((LinearLayout) rootView, layout, greenHouseName, name, time,
          userName);
    }
    // Only reached through a break, with id still holding the lookup that failed; a missing
    // tv_time, for example, puts the resource name of R.id.tv_time into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
