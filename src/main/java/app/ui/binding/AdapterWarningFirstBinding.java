/*
 * Holds direct references to the views of the adapter_warning_first layout, so callers reach them
 * without repeated lookups. inflate builds the view tree and passes its root to bind; bind can
 * also be called on a tree that is already inflated. bind looks up each required child by id and
 * passes them to the private constructor, so every public field is set once and never changes. A
 * missing child ends bind with a NullPointerException naming its id, and a child of another class
 * ends it with a ClassCastException from the cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class AdapterWarningFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind does no cast and accepts any view class under iv_1_unread.
   */
  @NonNull
  public final View iv1Unread;

  @NonNull
  public final ImageView ivWarning;

  /**
   * Same object as the root: bind casts the root view instead of looking up a child, so this field
   * and getRoot() return one instance.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView warningInfo;

  /**
   * Private, so instances come only from bind after every lookup succeeded.
   */
  private AdapterWarningFirstBinding(@NonNull LinearLayout rootView, @NonNull View iv1Unread,
      @NonNull ImageView ivWarning, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llWarning, @NonNull TextView tvTime, @NonNull TextView tvWarning,
      @NonNull TextView warningInfo) {
    this.rootView = rootView;
    this.iv1Unread = iv1Unread;
    this.ivWarning = ivWarning;
    this.linearLayout = linearLayout;
    this.llWarning = llWarning;
    this.tvTime = tvTime;
    this.tvWarning = tvWarning;
    this.warningInfo = warningInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWarningFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWarningFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, passing parent only so the root's layout params are built for
    // it. If attachment is requested, addView does it next, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_warning_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWarningFirstBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_1_unread;
      View iv1Unread = rootView.findViewById(id);
      if (iv1Unread == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = (ImageView) rootView.findViewById(id);
      if (ivWarning == null) {
        break missingId;
      }

      // No lookup here: the root itself is this layout, so a root that is not a LinearLayout fails
      // this cast with a ClassCastException.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.ll_warning;
      LinearLayout llWarning = (LinearLayout) rootView.findViewById(id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = (TextView) rootView.findViewById(id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.tv_warning_info;
      TextView warningInfo = (TextView) rootView.findViewById(id);
      if (warningInfo == null) {
        break missingId;
      }

      return new AdapterWarningFirstBinding((LinearLayout) rootView, iv1Unread, ivWarning,
          linearLayout, llWarning, tvTime, tvWarning, warningInfo);
    }
    // Reached only through a break, so id still holds the last id tried. For example, if tv_time
    // is missing, the message names tv_time and the later lookups never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
