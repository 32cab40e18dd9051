/*
 * Gives typed access to a section header card containing a title text view and an icon. bind takes
 * the card root, then resolves both children by ID. The inflate overloads produce the root from
 * the layout and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class SensorSectionHeadBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView icon;

  private SensorSectionHeadBinding(@NonNull CardView root, @NonNull CardView card,
      @NonNull TextView header, @NonNull ImageView icon) {
    this.root = root;
    this.card = card;
    this.header = header;
    this.icon = icon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static SensorSectionHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorSectionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CardView root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.sensor_section_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorSectionHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup and before id is assigned. A root that is not a CardView
      // throws ClassCastException rather than the missing-view exception, and card and getRoot()
      // refer to the same object.
      CardView card = (CardView) rootView;

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // The icon field is found under R.id.iv, so the field name differs from the ID used to look
      // it up.
      id = R.id.iv;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      return new SensorSectionHeadBinding((CardView) rootView, card, header, icon);
    }
    // header is checked first, so when both children are absent the message names R.id.header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
