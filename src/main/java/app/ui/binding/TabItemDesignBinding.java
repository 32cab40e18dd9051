/*
 * Holds the single ShapeTextView title of a tab item layout with a RelativeLayout root. inflate
 * builds that layout and passes it to bind, which resolves the title or throws a
 * NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.evbedor.app.R;

public final class TabItemDesignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ShapeTextView tvTabDesignTitle;

  private TabItemDesignBinding(@NonNull RelativeLayout root,
      @NonNull ShapeTextView tvTabDesignTitle) {
    this.root = root;
    this.tvTabDesignTitle = tvTabDesignTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the RelativeLayout root is what bind gets, whatever
    // parent is supplied.
    View root = inflater.inflate(R.layout.tab_item_design_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemDesignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_tab_design_title;
      ShapeTextView tvTabDesignTitle = rootView.findViewById(id);
      if (tvTabDesignTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after the title
      // is found.
      return new TabItemDesignBinding((RelativeLayout) rootView, tvTabDesignTitle);
    }
    // tv_tab_design_title is the only lookup, so this message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
