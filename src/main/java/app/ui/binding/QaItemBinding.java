/*
 * Binds the adapter_qa0 layout, a LinearLayout root holding an avatar ImageView and a name
 * TextView, with the root itself also exposed as container. bind finds both children and throws a
 * NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

 public final class QaItemBinding implements ViewBinding {

	@androidx.annotation.NonNull
	public final ImageView avatar;
	/**
	 * container is the same object getRoot returns, not a separate child view.
	 */
	@androidx.annotation.NonNull
	public final LinearLayout container;
	@androidx.annotation.NonNull
	public final TextView name;
	@androidx.annotation.NonNull
  private final LinearLayout rootView;

  private QaItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView avatar, @androidx.annotation.NonNull LinearLayout container,
      @androidx.annotation.NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.container = container;
    this.name = name;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static QaItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static QaItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout parameters from the parent
    // without adding it; adding happens only below.
    View root = inflater.inflate(R.layout.adapter_qa0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static QaItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // The root is cast only after the avatar lookup, so a missing iv_avatar is reported before a
      // non-LinearLayout root would throw ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new QaItemBinding((LinearLayout) rootView, avatar, container, name);
    }
    // id is the ID of whichever lookup returned null, iv_avatar or tv_name, and getResourceName
    // gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
