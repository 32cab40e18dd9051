/*
 * Holds typed references to the activity_my_qr_code layout: an ImageView and two TextViews under a
 * FrameLayout root. Both inflate overloads inflate that layout and hand its root to bind, which
 * finds iv_qr, tv_code and tv_weather in that order. bind builds the instance only if all three
 * exist and otherwise throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class MyQrCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView weatherText;

  private MyQrCodeBinding(@NonNull FrameLayout rootView, @NonNull ImageView qrImage,
      @NonNull TextView codeText, @NonNull TextView weatherText) {
    this.rootView = rootView;
    this.qrImage = qrImage;
    this.codeText = codeText;
    this.weatherText = weatherText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the returned root is not in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so the inflater returns the layout root; attaching happens below only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_my_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyQrCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves id on the failing lookup; if iv_qr and tv_code are found but tv_weather is
    // not, the message names tv_weather.
    missingId: {
      id = R.id.iv_qr;
      ImageView qrImage = rootView.findViewById(id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView codeText = rootView.findViewById(id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView weatherText = rootView.findViewById(id);
      if (weatherText == null) {
        break missingId;
      }

      // The FrameLayout cast comes after every lookup succeeds, so a root of another type throws a
      // ClassCastException here, not the missing-view error.
      return new MyQrCodeBinding((FrameLayout) rootView, qrImage, codeText, weatherText);
    }
    // Converts the id left by the break into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
