/*
 * Wraps the root LinearLayout of the adapter_ny layout and three TextViews: tvDesc, tvGq and
 * tvName. The one-argument inflate passes a null parent. The three-argument form inflates detached
 * and then adds the root to parent on request. Both forms end in bind, which looks the children up
 * in a fixed order and refuses to build a binding while any of them is missing.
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

public final class AdapterNyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGq;

  @NonNull
  public final TextView tvName;

  private AdapterNyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tvDesc, @NonNull TextView tvGq, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.tvDesc = tvDesc;
    this.tvGq = tvGq;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the root is added at most once, by the
    // addView call, and parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_ny, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNyBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Casting the root throws ClassCastException before any lookup if the layout root is not a
      // LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_gq;
      TextView tvGq = rootView.findViewById(R.id.tv_gq);
      if (tvGq == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterNyBinding((LinearLayout) rootView, container, tvDesc, tvGq, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
