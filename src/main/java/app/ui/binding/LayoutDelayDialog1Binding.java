/*
 * Binds a dialog layout under a RelativeLayout root with three TextViews for cancel, description
 * and sure labels. inflate creates the view, and bind looks up tv_cancel, tv_desc and tv_sure in
 * that order. It returns the holder only when all three exist, otherwise it throws naming the
 * first missing id.
 */
package app.ui.binding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbedor.app.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutDelayDialog1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView sureText;

  /**
   * Private, so only bind creates instances, after all three views are found.
   */
  private LayoutDelayDialog1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView descText,
      @NonNull TextView sureText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.descText = descText;
    this.sureText = sureText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDelayDialog1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDelayDialog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the RelativeLayout root that bind casts.
    // attachToParent then adds it through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_delay_dialog1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDelayDialog1Binding bind(@NonNull View rootView) {
    int id;
    // Stops at the first missing view. Example: if tv_desc is absent, cancelText is found, id
    // becomes R.id.tv_desc, and the lookup returns null. The message then names tv_desc, and
    // tv_sure is never searched.
    missingId: {
      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView sureText = rootView.findViewById(id);
      if (sureText == null) {
        break missingId;
      }

      return new LayoutDelayDialog1Binding((RelativeLayout) rootView, cancelText, descText, sureText);
    }
    // getResourceName turns the failing numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
