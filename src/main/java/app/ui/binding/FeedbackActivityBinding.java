/*
 * Gives typed access to four views of the feedback_activity layout under a FrameLayout root: a
 * MaterialButton, an EditText, a LinearLayout and a TextView. inflate creates the tree and hands
 * its root to bind. bind finds each view by id in the order btn_save, et_msg, ll_type, tv_type and
 * throws NullPointerException naming the first one absent. All fields are final and set once in
 * the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.evbedor.app.R;

public final class FeedbackActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvType;

  private FeedbackActivityBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull EditText etMsg, @NonNull LinearLayout llType, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etMsg = etMsg;
    this.llType = llType;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the call returns the layout root, while the parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.feedback_activity, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if btn_save is found but et_msg is not, id equals R.id.et_msg at the break. The
    // thrown message then names et_msg, and the later lookups are skipped.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = (MaterialButton) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_msg;
      EditText etMsg = (EditText) rootView.findViewById(id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = (LinearLayout) rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every lookup succeeds. Another root type
      // gives ClassCastException.
      return new FeedbackActivityBinding((FrameLayout) rootView, btnSave, etMsg, llType, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
