/*
 * Holds typed references to the activity_set_device_model views: a button, a LinearLayout group, a
 * TitleBar and two text views. inflate creates the layout and passes its root to bind, which
 * returns a binding only when all five children are present. getRoot gives the LinearLayout to use
 * as the screen content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.hjq.bar.TitleBar;
import com.evbedor.app.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SetDeviceModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton setButton;

  @NonNull
  public final LinearLayout modelLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView numberText;

  private SetDeviceModelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton setButton, @NonNull LinearLayout modelLayout,
      @NonNull TitleBar titleBar, @NonNull TextView modelText, @NonNull TextView numberText) {
    this.rootView = rootView;
    this.setButton = setButton;
    this.modelLayout = modelLayout;
    this.titleBar = titleBar;
    this.modelText = modelText;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetDeviceModelBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload yields a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetDeviceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind sees the layout root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_device_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetDeviceModelBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report its id.
    int id;
    missingId: {
      // Children are looked up in the order btn_set, ll_model, title_bar, tv_model, tv_number. The
      // exception names the first one missing in that order, even if later ones are missing too.
      id = R.id.btn_set;
      AppCompatButton setButton = rootView.findViewById(id);
      if (setButton == null) {
        break missingId;
      }

      // modelLayout is a child found by ll_model and is a different view from rootView.
      id = R.id.ll_model;
      LinearLayout modelLayout = rootView.findViewById(id);
      if (modelLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // If the view under title_bar is not a TitleBar, this assignment throws ClassCastException
      // rather than the missing-view message.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView modelText = rootView.findViewById(id);
      if (modelText == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, which is done only after all five lookups
      // have passed.
      return new SetDeviceModelBinding((LinearLayout) rootView, setButton, modelLayout, titleBar,
          modelText, numberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
