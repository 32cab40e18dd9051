/*
 * Wraps an inflated adapter_good_info layout in an object that holds typed references to its
 * LinearLayout root and to four required children, so callers reach them without their own
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind can also run on
 * a tree inflated elsewhere: it finds each child once and builds the instance through the private
 * constructor, or throws a NullPointerException naming the first id it cannot find.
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

public final class AdapterGoodInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, because bind fills it by casting the root view rather
   * than looking up a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView gqText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View viewLine;

  private AdapterGoodInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView descText, @NonNull TextView gqText, @NonNull TextView nameText,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.container = container;
    this.descText = descText;
    this.gqText = gqText;
    this.nameText = nameText;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGoodInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attach, so parent only supplies layout parameters; when
   * attachToParent is true the root is added afterwards, which needs parent to be non-null.
   */
  @NonNull
  public static AdapterGoodInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_good_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGoodInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before a missing child could be reported.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_gq;
      TextView gqText = rootView.findViewById(id);
      if (gqText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new AdapterGoodInfoBinding((LinearLayout) rootView, container, descText, gqText,
          nameText, viewLine);
    }
    // getResourceName turns the numeric id left by the break into its full resource name, so a
    // missing tv_gq gives a message ending in id/tv_gq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
