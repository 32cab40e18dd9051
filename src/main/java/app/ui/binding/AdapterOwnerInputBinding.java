/*
 * Holds typed references to the five text views of the adapter_owner_input layout and to its
 * LinearLayout root. bind checks the views in a fixed order and throws a NullPointerException
 * naming the first missing id; inflate creates the tree and calls bind, attaching the tree to the
 * parent itself only when asked.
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

public final class AdapterOwnerInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The root itself, cast by bind, not a separate child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView id;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView user;

  private AdapterOwnerInputBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout container, @NonNull TextView id, @NonNull TextView name,
      @NonNull TextView phone, @NonNull TextView time, @NonNull TextView user) {
    this.root = root;
    this.container = container;
    this.id = id;
    this.name = name;
    this.phone = phone;
    this.time = time;
    this.user = user;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterOwnerInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOwnerInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_owner_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOwnerInputBinding bind(@NonNull View rootView) {
    // Shared by every lookup so the error path after the labeled block can report which id was
    // missing.
    int id;
    missingId: {
      // Throws ClassCastException, not the missing-view error, if the layout root is not a
      // LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_id;
      // Passes the constant rather than id, but id already holds the same value, so a failure here
      // still reports tv_id.
      TextView idText = rootView.findViewById(R.id.tv_id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView user = rootView.findViewById(id);
      if (user == null) {
        break missingId;
      }

      return new AdapterOwnerInputBinding((LinearLayout) rootView, container, idText, name, phone,
          time, user);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
