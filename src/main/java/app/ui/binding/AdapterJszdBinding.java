/*
 * Inflates or wraps the adapter_jszd layout and keeps typed references to its views, so callers do
 * not repeat findViewById calls. Both inflate overloads end in bind. bind resolves every required
 * view from the root and only then calls the private constructor, so a returned instance never
 * holds a null field. The root must be a LinearLayout, and it is stored twice: as root and as
 * containerLayout.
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
import com.evbedor.app.widget.MultiClickRecyclerView;

/**
 * Instances come only from bind, because the constructor is private. All fields are final, so each
 * reference stays fixed for the life of the instance.
 */
public final class AdapterJszdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout replayLayout;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final MultiClickRecyclerView recyclerImages;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView replayText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView zzText;

  private AdapterJszdBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout replayLayout, @NonNull LinearLayout containerLayout,
      @NonNull MultiClickRecyclerView recyclerImages, @NonNull TextView descText,
      @NonNull TextView locationText, @NonNull TextView nameText,
      @NonNull TextView replayText, @NonNull TextView startTimeText,
      @NonNull TextView stateText, @NonNull TextView typeText, @NonNull TextView zzText) {
    this.root = root;
    this.replayLayout = replayLayout;
    this.containerLayout = containerLayout;
    this.recyclerImages = recyclerImages;
    this.descText = descText;
    this.locationText = locationText;
    this.nameText = nameText;
    this.replayText = replayText;
    this.startTimeText = startTimeText;
    this.stateText = stateText;
    this.typeText = typeText;
    this.zzText = zzText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterJszdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterJszdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always passed as false here, so the inflated root can go to bind first. A
    // non-null parent still supplies the layout parameters the root is inflated with. The view is
    // added afterwards only when attachToParent is true, which means a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_jszd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterJszdBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // id always holds the last id tried, so after a break it names the view that was not found.
    // The success path leaves the block through the return instead.
    missingId: {
      id = R.id.ll_replay;
      LinearLayout replayLayout = rootView.findViewById(id);
      if (replayLayout == null) {
        break missingId;
      }

      // containerLayout is the root view itself, not a lookup, so it can never be reported
      // missing. The cast runs only after ll_replay is found, and it throws ClassCastException if
      // the layout's root is not a LinearLayout.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.rec_img;
      MultiClickRecyclerView recyclerImages = rootView.findViewById(id);
      if (recyclerImages == null) {
        break missingId;
      }

      // The checks stop at the first failure. If both tv_desc and tv_state are absent, only
      // tv_desc appears in the error.
      id = R.id.tv_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      TextView replayText = rootView.findViewById(id);
      if (replayText == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView startTimeText = rootView.findViewById(id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.tv_zz;
      TextView zzText = rootView.findViewById(id);
      if (zzText == null) {
        break missingId;
      }

      return new AdapterJszdBinding((LinearLayout) rootView, replayLayout, containerLayout,
          recyclerImages, descText, locationText, nameText, replayText, startTimeText, stateText,
          typeText, zzText);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into a full
    // name of the form package:id/tv_name, and the failure is then thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
