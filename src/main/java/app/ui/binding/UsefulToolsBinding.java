/*
 * Binds the views of the useful_tools_activity layout to typed fields. inflate builds the layout
 * and then calls bind. bind looks up all eight child views by id and fails on the first one that
 * is missing. Once bind succeeds, every field holds a non-null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.bar.TitleBar;
import com.evbedor.app.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class UsefulToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatButton btnClean;

  @NonNull
  public final AppCompatButton btnCopy;

  @NonNull
  public final AppCompatButton btnCopyLocation;

  @NonNull
  public final AppCompatButton btnGoToInit;

  @NonNull
  public final AppCompatButton btnLocation;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvLocation;

  private UsefulToolsBinding(@NonNull LinearLayout root, @NonNull AppCompatButton btnClean,
      @NonNull AppCompatButton btnCopy, @NonNull AppCompatButton btnCopyLocation,
      @NonNull AppCompatButton btnGoToInit, @NonNull AppCompatButton btnLocation,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvCode,
      @NonNull AppCompatTextView tvLocation) {
    this.root = root;
    this.btnClean = btnClean;
    this.btnCopy = btnCopy;
    this.btnCopyLocation = btnCopyLocation;
    this.btnGoToInit = btnGoToInit;
    this.btnLocation = btnLocation;
    this.titleBar = titleBar;
    this.tvCode = tvCode;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UsefulToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone view with no parent, so layout parameters from a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsefulToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout itself rather than the
    // parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.useful_tools_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsefulToolsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_clean;
      AppCompatButton btnClean = rootView.findViewById(R.id.btn_clean);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      AppCompatButton btnCopy = rootView.findViewById(R.id.btn_copy);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_copy_location;
      AppCompatButton btnCopyLocation = rootView.findViewById(R.id.btn_copy_location);
      if (btnCopyLocation == null) {
        break missingId;
      }

      id = R.id.btn_go_to_init;
      AppCompatButton btnGoToInit = rootView.findViewById(R.id.btn_go_to_init);
      if (btnGoToInit == null) {
        break missingId;
      }

      id = R.id.btn_location;
      AppCompatButton btnLocation = rootView.findViewById(R.id.btn_location);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_code;
      AppCompatTextView tvCode = rootView.findViewById(R.id.tv_code);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = rootView.findViewById(R.id.tv_location);
      if (tvLocation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new UsefulToolsBinding((LinearLayout) rootView, btnClean, btnCopy, btnCopyLocation,
          btnGoToInit, btnLocation, titleBar, tvCode, tvLocation);
    }
    // Turns the numeric id into its resource name, so the error message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
