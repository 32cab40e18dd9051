/*
 * Binds the notice_a_dialog layout, a LinearLayout root holding three TextViews. inflate builds
 * the tree and calls bind. bind finds tv_info, tv_no and tv_ok in that order and wraps them with
 * the root, or throws naming the first id not found.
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

public final class NoticeADialogBinding implements ViewBinding {

  /**
   * Root of the tree and the value getRoot returns; the three text views were all found by
   * searching from it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOk;

  private NoticeADialogBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView tvInfo,
      @NonNull TextView tvNo,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.tvNo = tvNo;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static NoticeADialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeADialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below; parent supplies only layout params and must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.notice_a_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeADialogBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so that after a break the message names the missing view.
    int id;
    missingId: {
      id = R.id.tv_info;
      TextView tvInfo = (TextView) rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = (TextView) rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only when all three views exist; a root that is not a LinearLayout fails this cast
      // with ClassCastException.
      return new NoticeADialogBinding((LinearLayout) rootView, tvInfo, tvNo, tvOk);
    }
    // If both tv_no and tv_ok are absent, only tv_no is reported, since lookups stop at the first
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
