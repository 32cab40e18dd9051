/*
 * Holds typed references to the views of the activity_add_planting_record layout: a message input,
 * three row containers and three text views. A caller either inflates that layout through one of
 * the inflate overloads, which both end in bind, or passes an already inflated root straight to
 * bind. bind finds each view by id under the root and builds an instance only when all seven are
 * present. getRoot then returns the same FrameLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class AddPlantingRecordBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; every public view field below was found by
   * searching this view's subtree.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText msgInput;

  @NonNull
  public final LinearLayout greenHouseNameRow;

  @NonNull
  public final LinearLayout timeRow;

  @NonNull
  public final LinearLayout typeRow;

  @NonNull
  public final TextView greenHouseNameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeText;

  private AddPlantingRecordBinding(@NonNull FrameLayout rootView, @NonNull EditText msgInput,
      @NonNull LinearLayout greenHouseNameRow, @NonNull LinearLayout timeRow,
      @NonNull LinearLayout typeRow, @NonNull TextView greenHouseNameText,
      @NonNull TextView timeText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.msgInput = msgInput;
    this.greenHouseNameRow = greenHouseNameRow;
    this.timeRow = timeRow;
    this.typeRow = typeRow;
    this.greenHouseNameText = greenHouseNameText;
    this.timeText = timeText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPlantingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller receives a detached root and is
    // responsible for adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPlantingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated layout root itself
    // rather than parent; parent is still passed so layout params are built for it.
    View root = inflater.inflate(R.layout.activity_add_planting_record, parent, false);
    // Attaching is done here instead, which means a true attachToParent requires a non-null
    // parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPlantingRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Any break leaves this block with id still set to the lookup that failed. For example, if
    // et_msg and the three rows are found but tv_green_house_name is not, the exception reads
    // "Missing required view with ID: <package>:id/tv_green_house_name".
    missingId: {
      id = R.id.et_msg;
      EditText msgInput = rootView.findViewById(id);
      if (msgInput == null) {
        break missingId;
      }

      id = R.id.ll_sb_green_house_name;
      LinearLayout greenHouseNameRow = rootView.findViewById(id);
      if (greenHouseNameRow == null) {
        break missingId;
      }

      id = R.id.ll_sb_time;
      LinearLayout timeRow = rootView.findViewById(id);
      if (timeRow == null) {
        break missingId;
      }

      id = R.id.ll_sb_type;
      LinearLayout typeRow = rootView.findViewById(id);
      if (typeRow == null) {
        break missingId;
      }

      id = R.id.tv_green_house_name;
      TextView greenHouseNameText = rootView.findViewById(id);
      if (greenHouseNameText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a FrameLayout
      // fails here with a ClassCastException rather than the missing-view message.
      return new AddPlantingRecordBinding((FrameLayout) rootView, msgInput, greenHouseNameRow,
          timeRow, typeRow, greenHouseNameText, timeText, typeText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // "package:type/entry" form for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
