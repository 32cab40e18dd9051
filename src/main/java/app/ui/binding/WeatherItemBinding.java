/*
 * Binds the item_weather layout, whose RatioFrameLayout root shows a type icon, a type label and a
 * value label. bind looks up the three children and reuses the root as container, so container and
 * rootView are one object. inflate only creates the tree and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.layout.RatioFrameLayout;

public final class WeatherItemBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final ImageView ivType;

  /**
   * Same view as rootView, set from the single cast in bind.
   */
  @NonNull
  public final RatioFrameLayout container;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvValue;

  private WeatherItemBinding(@NonNull RatioFrameLayout rootView, @NonNull ImageView ivType,
      @NonNull RatioFrameLayout container, @NonNull TextView tvType,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.container = container;
    this.tvType = tvType;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and the inflater creates no layout params for
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      // The cast sits between lookups but does not touch id. A root of another class throws
      // ClassCastException here even though iv_type was already found.
      RatioFrameLayout container = (RatioFrameLayout) rootView;

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // container fills both the rootView slot and the container slot.
      return new WeatherItemBinding(container, ivType, container, tvType, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
