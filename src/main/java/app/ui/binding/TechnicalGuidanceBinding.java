/*
 * Holds typed references to the activity_technical_guidance layout: a MaterialButton and two
 * TextViews under a FrameLayout root. Both inflate overloads inflate that layout and call bind on
 * its root. bind looks up btn_save, tv_no and tv_ok in order and builds the instance only when all
 * three are present. Otherwise it throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.evbedor.app.R;

public final class TechnicalGuidanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView noText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * The parameter order puts saveButton first, which differs from the field declaration order;
   * callers must follow this order, as bind does.
   */
  private TechnicalGuidanceBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton saveButton, @NonNull TextView noText, @NonNull TextView okText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.noText = noText;
    this.okText = okText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechnicalGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechnicalGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so the inflater returns the layout root; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_technical_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechnicalGuidanceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves id on the failing lookup; for example, with btn_save found but tv_no absent,
    // tv_ok is never searched and the error names tv_no.
    missingId: {
      id = R.id.btn_save;
      MaterialButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView noText = rootView.findViewById(id);
      if (noText == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView okText = rootView.findViewById(id);
      if (okText == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after all three lookups succeed; a different root type
      // throws a ClassCastException here.
      return new TechnicalGuidanceBinding((FrameLayout) rootView, saveButton, noText, okText);
    }
    // Converts the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
