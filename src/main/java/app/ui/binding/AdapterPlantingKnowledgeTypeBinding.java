/*
 * Binds the adapter_planting_knowledge_type layout, a FrameLayout root holding an ImageView and a
 * TextView. bind looks both children up by ID and wraps them with the root. inflate builds the
 * tree first and then delegates to bind. The container field and getRoot return the same
 * FrameLayout.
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

public final class AdapterPlantingKnowledgeTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvName;

  private AdapterPlantingKnowledgeTypeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivType, @NonNull FrameLayout container, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.container = container;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlantingKnowledgeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlantingKnowledgeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the inflater size the root from its layout
    // attributes. Attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_planting_knowledge_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlantingKnowledgeTypeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing iv_type is reported first, but a root
      // that is not a FrameLayout raises ClassCastException before tv_name is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterPlantingKnowledgeTypeBinding((FrameLayout) rootView, ivType, container,
          tvName);
    }
    // Reached only through a break, with id set to iv_type or tv_name, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
