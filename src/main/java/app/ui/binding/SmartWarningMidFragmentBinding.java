/*
 * Collects typed references to the twenty views inside R.layout.smart_warining_mid_fragment, whose
 * root is a LinearLayout. They include three RecyclerViews, a NestedScrollView, a save button, and
 * paired containers and text views for start and end dates and times. inflate builds the view tree
 * and passes its root to bind. bind resolves every id in a fixed order and calls the private
 * constructor only when none is missing. The public fields are final, so a binding keeps pointing
 * at the same views for its whole life, and it holds no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.evbedor.app.R;

/**
 * getRoot here returns the LinearLayout root instead of a plain View.
 */
public final class SmartWarningMidFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final ImageView empty;

  /**
   * The container fields are separate views from the TextViews that show the values. For example,
   * endDateContainer comes from ll_end_date, while endDate comes from tv_end_date.
   */
  @NonNull
  public final LinearLayout delayContainer;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final LinearLayout endDateContainer;

  @NonNull
  public final LinearLayout endTimeContainer;

  @NonNull
  public final LinearLayout startDateContainer;

  @NonNull
  public final LinearLayout startTimeContainer;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final RecyclerView smallTabs;

  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final RecyclerView usedList;

  @NonNull
  public final LinearLayout connect;

  @NonNull
  public final TextView delayTime;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startPlan;

  @NonNull
  public final TextView startTime;

  /**
   * Only bind calls this, after confirming all twenty children are non-null. Arguments are stored
   * in the same order in which the fields are declared.
   */
  private SmartWarningMidFragmentBinding(@NonNull LinearLayout root,
      @NonNull MaterialButton save, @NonNull ImageView empty,
      @NonNull LinearLayout delayContainer, @NonNull LinearLayout emptyContainer,
      @NonNull LinearLayout endDateContainer, @NonNull LinearLayout endTimeContainer,
      @NonNull LinearLayout startDateContainer, @NonNull LinearLayout startTimeContainer,
      @NonNull NestedScrollView scrollContent, @NonNull RecyclerView smallTabs,
      @NonNull RecyclerView typeList, @NonNull RecyclerView usedList,
      @NonNull LinearLayout connect, @NonNull TextView delayTime, @NonNull TextView desc,
      @NonNull TextView endDate, @NonNull TextView endTime, @NonNull TextView startDate,
      @NonNull TextView startPlan, @NonNull TextView startTime) {
    this.root = root;
    this.save = save;
    this.empty = empty;
    this.delayContainer = delayContainer;
    this.emptyContainer = emptyContainer;
    this.endDateContainer = endDateContainer;
    this.endTimeContainer = endTimeContainer;
    this.startDateContainer = startDateContainer;
    this.startTimeContainer = startTimeContainer;
    this.scrollContent = scrollContent;
    this.smallTabs = smallTabs;
    this.typeList = typeList;
    this.usedList = usedList;
    this.connect = connect;
    this.delayTime = delayTime;
    this.desc = desc;
    this.endDate = endDate;
    this.endTime = endTime;
    this.startDate = startDate;
    this.startPlan = startPlan;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SmartWarningMidFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller must place getRoot() into a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartWarningMidFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout attributes are interpreted against it. Passing false
    // keeps the inflater from attaching the root; attaching is left to the check below.
    View root = inflater.inflate(R.layout.smart_warining_mid_fragment, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartWarningMidFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the block is left early it names the first
    // absent view.
    int id;
    // Each of the twenty lookups below follows the same pattern: set id, find the view, and break
    // to the error path if it is null. For example, if tv_desc is absent but every view before it
    // exists, the lookups for save through delayTime succeed. id is then R.id.tv_desc when the
    // break happens, and the later ids are never checked.
    missingId: {
      id = R.id.btn_save;
      MaterialButton save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ll_delay;
      LinearLayout delayContainer = rootView.findViewById(id);
      if (delayContainer == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout emptyContainer = rootView.findViewById(id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.ll_end_date;
      LinearLayout endDateContainer = rootView.findViewById(id);
      if (endDateContainer == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      LinearLayout endTimeContainer = rootView.findViewById(id);
      if (endTimeContainer == null) {
        break missingId;
      }

      id = R.id.ll_start_date;
      LinearLayout startDateContainer = rootView.findViewById(id);
      if (startDateContainer == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout startTimeContainer = rootView.findViewById(id);
      if (startTimeContainer == null) {
        break missingId;
      }

      id = R.id.nest_content;
      NestedScrollView scrollContent = rootView.findViewById(id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.rec_small_tab;
      RecyclerView smallTabs = rootView.findViewById(id);
      if (smallTabs == null) {
        break missingId;
      }

      id = R.id.rec_type_type;
      RecyclerView typeList = rootView.findViewById(id);
      if (typeList == null) {
        break missingId;
      }

      id = R.id.rec_used;
      RecyclerView usedList = rootView.findViewById(id);
      if (usedList == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      LinearLayout connect = rootView.findViewById(id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.tv_delay_time;
      TextView delayTime = rootView.findViewById(id);
      if (delayTime == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView endDate = rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView startDate = rootView.findViewById(id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.tv_start_plan;
      TextView startPlan = rootView.findViewById(id);
      if (startPlan == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      // Only reached with all twenty references non-null. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new SmartWarningMidFragmentBinding((LinearLayout) rootView, save, empty,
          delayContainer, emptyContainer, endDateContainer, endTimeContainer, startDateContainer,
          startTimeContainer, scrollContent, smallTabs, typeList, usedList, connect, delayTime,
          desc, endDate, endTime, startDate, startPlan, startTime);
    }
    // getResourceName gives the package-qualified name for the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
