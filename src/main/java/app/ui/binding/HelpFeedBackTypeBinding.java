/*
 * Binds the adapter_help_feed_back_type2 layout, whose root LinearLayout is exposed both as the
 * root and as the container field, plus one TextView. The inflate overloads inflate the layout,
 * attach it if asked, and delegate to bind, which builds the instance.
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

public final class HelpFeedBackTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView name;

  private HelpFeedBackTypeBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull TextView name) {
    this.root = root;
    this.container = container;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HelpFeedBackTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpFeedBackTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_help_feed_back_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpFeedBackTypeBinding bind(@NonNull View rootView) {
    // The root view doubles as the container; only the name view is looked up.
    int id;
    missingId: {
      // This cast runs before the lookup, so a root of another type throws ClassCastException
      // before any missing-view message. container and root end up as the same object.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new HelpFeedBackTypeBinding((LinearLayout) rootView, container, name);
    }
    // Only tv_name can reach this point, so a failure here always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
