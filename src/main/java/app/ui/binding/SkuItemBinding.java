/*
 * Binds a SKU list item: a LinearLayout root holding a type label and a nested RecyclerView. bind
 * exposes the root as container, then resolves rec_sku and tv_type in that order. The inflate
 * overloads create the tree and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class SkuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recSku;

  @NonNull
  public final TextView tvType;

  private SkuItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull RecyclerView recSku, @NonNull TextView tvType) {
    this.root = root;
    this.container = container;
    this.recSku = recSku;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SkuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item's LinearLayout root; addView runs afterwards
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself. The cast comes before the ID checks, so a root of another
      // type throws ClassCastException before any missing view is reported.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rec_sku;
      // recSku is a list nested inside the item; this binding only holds it and sets no adapter or
      // layout manager.
      RecyclerView recSku = rootView.findViewById(id);
      if (recSku == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new SkuItemBinding((LinearLayout) rootView, container, recSku, tvType);
    }
    // For example, with rec_sku present and tv_type missing, id holds R.id.tv_type and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
