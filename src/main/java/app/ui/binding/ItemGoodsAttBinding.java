/*
 * Wraps the item_goods_att layout, a LinearLayout root holding two TextViews. bind looks both up
 * under the given root and throws if either is absent. inflate is the usual entry point and ends
 * in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class ItemGoodsAttBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView attNameText;

  @NonNull
  public final TextView attValueText;

  private ItemGoodsAttBinding(@NonNull LinearLayout root, @NonNull TextView attNameText,
      @NonNull TextView attValueText) {
    this.root = root;
    this.attNameText = attNameText;
    this.attValueText = attValueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGoodsAttBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsAttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. When attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.item_goods_att, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsAttBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // tv_att_name is checked first, so when neither view exists the error names tv_att_name.
      id = R.id.tv_att_name;
      TextView attNameText = rootView.findViewById(id);
      if (attNameText == null) {
        break missingId;
      }

      id = R.id.tv_att_value;
      TextView attValueText = rootView.findViewById(id);
      if (attValueText == null) {
        break missingId;
      }

      // Both children were found before this point, so the only failure left is a
      // ClassCastException when the root is not a LinearLayout.
      return new ItemGoodsAttBinding((LinearLayout) rootView, attNameText, attValueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
