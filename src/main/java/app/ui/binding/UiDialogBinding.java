/*
 * Holds typed references to the ui_dialog views, whose root is a CardView: a LinearLayout
 * container, title, cancel and confirm text views, and a divider line. inflate creates the layout,
 * and bind checks that all five children exist before building the instance. getRoot returns the
 * CardView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.evbedor.app.R;
import com.evbedor.widget.view.SmartTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class UiDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SmartTextView cancel;

  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final SmartTextView title;

  @NonNull
  public final View line;

  private UiDialogBinding(@NonNull CardView rootView, @NonNull LinearLayout container,
      @NonNull SmartTextView cancel, @NonNull AppCompatTextView confirm,
      @NonNull SmartTextView title, @NonNull View line) {
    this.rootView = rootView;
    this.container = container;
    this.cancel = cancel;
    this.confirm = confirm;
    this.title = title;
    this.line = line;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the card is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the card as the root handed to bind. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.ui_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report its id.
    int id;
    missingId: {
      // The container is a child found by ll_ui_container, not the CardView root, so it is a
      // separate view from getRoot().
      id = R.id.ll_ui_container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_ui_cancel;
      SmartTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_ui_confirm;
      AppCompatTextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      // The title is looked up after the buttons, so a layout missing both a button and the title
      // reports the button.
      id = R.id.tv_ui_title;
      SmartTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_ui_line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The cast requires a CardView root. With any other root, all the lookups above can succeed
      // and this line still ends in ClassCastException.
      return new UiDialogBinding((CardView) rootView, container, cancel, confirm, title, line);
    }
    // For example, when only the title is absent, the message carries the resource name of
    // tv_ui_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
