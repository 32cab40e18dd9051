/*
 * Holds typed references to the jszd_activity layout: a FrameLayout root containing a
 * MaterialButton, an EditText, a LinearLayout and a RecyclerView. Callers obtain an instance from
 * inflate or from bind on an existing root. bind resolves all four children once, in a fixed
 * order, and only then constructs the binding, so every public field is non-null after
 * construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.evbedor.app.R;

public final class JszdActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView recImg;

  /**
   * Private constructor; bind is the only path that creates instances, and it calls this only
   * after each view has been found.
   */
  private JszdActivityBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull EditText etMsg, @NonNull LinearLayout llType,
      @NonNull RecyclerView recImg) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etMsg = etMsg;
    this.llType = llType;
    this.recImg = recImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JszdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JszdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.jszd_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JszdActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // For example, if btn_save and et_msg are found but ll_type is not, the break leaves id set to
    // ll_type, rec_img is never searched, and the exception names ll_type.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_msg;
      EditText etMsg = rootView.findViewById(id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rec_img;
      RecyclerView recImg = rootView.findViewById(id);
      if (recImg == null) {
        break missingId;
      }

      return new JszdActivityBinding((FrameLayout) rootView, btnSave, etMsg, llType, recImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
