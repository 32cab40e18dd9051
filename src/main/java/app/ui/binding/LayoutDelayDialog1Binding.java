package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbedor.app.R;

import f0.o0.c_2;

/**
 * Binding for a RelativeLayout root with three required TextViews.
 */
public final class LayoutDelayDialog1Binding implements c_2 {
  @f0.b.o0_2
  private final RelativeLayout rootView;

  @f0.b.o0_2
  public final TextView cancelText;

  @f0.b.o0_2
  public final TextView descText;

  @f0.b.o0_2
  public final TextView sureText;

  private LayoutDelayDialog1Binding(@f0.b.o0_2 RelativeLayout rootView,
      @f0.b.o0_2 TextView cancelText, @f0.b.o0_2 TextView descText,
      @f0.b.o0_2 TextView sureText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.descText = descText;
    this.sureText = sureText;
  }

  @Override
  @f0.b.o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @f0.b.o0_2
  public static LayoutDelayDialog1Binding inflate(@f0.b.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @f0.b.o0_2
  public static LayoutDelayDialog1Binding inflate(@f0.b.o0_2 LayoutInflater inflater,
      @f0.b.q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, and attachToParent with a
    // null parent throws.
    View root = inflater.inflate(R.layout.layout_delay_dialog1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @f0.b.o0_2
  public static LayoutDelayDialog1Binding bind(@f0.b.o0_2 View rootView) {
    // Holds the id being looked up, so the error names it. Lookup order is tv_cancel, tv_desc,
    // then tv_sure, and the first missing one is reported.
    int id;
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

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new LayoutDelayDialog1Binding((RelativeLayout) rootView, cancelText, descText, sureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
