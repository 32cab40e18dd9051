/*
 * Binds the item_cotton_control layout, a FrameLayout root with sixteen child views: a
 * BubbleSeekBar, a CircularProgressBar, image views, a frame layout, linear layouts and text
 * views. The inflate overloads build the view tree and pass it to bind. bind resolves the ids one
 * by one and either returns a binding whose every field is non-null or throws on the first missing
 * id. Fields are final and set once in the private constructor, so each keeps the view found at
 * bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.evbedor.app.R;
import com.xw.repo.BubbleSeekBar;

public final class CottonControlItemBinding implements ViewBinding {

  /**
   * root is the view handed to bind, cast to FrameLayout; llRoot below is a separate child found
   * by id, not this view.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final BubbleSeekBar bsb;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  /**
   * flDown, flStop and flUp are typed ImageView, so the layout must declare image views under
   * fl_down, fl_stop and fl_up; of the fl fields, only flOffline is a FrameLayout.
   */
  @NonNull
  public final ImageView flDown;

  @NonNull
  public final FrameLayout flOffline;

  @NonNull
  public final ImageView flStop;

  @NonNull
  public final ImageView flUp;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llJdRoot;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCargoName;

  @NonNull
  public final TextView tvCargoState;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvJd;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStart;

  /**
   * Parameters come in the same order in which bind resolves the views. When adding a view, keep
   * its lookup, parameter and field in matching positions.
   */
  private CottonControlItemBinding(@NonNull FrameLayout root,
      @NonNull BubbleSeekBar bsb,
      @NonNull CircularProgressBar circularProgressBar, @NonNull ImageView flDown,
      @NonNull FrameLayout flOffline, @NonNull ImageView flStop,
      @NonNull ImageView flUp, @NonNull ImageView ivType,
      @NonNull LinearLayout llJdRoot, @NonNull LinearLayout llReset,
      @NonNull LinearLayout llRoot, @NonNull TextView tvCargoName,
      @NonNull TextView tvCargoState, @NonNull TextView tvDeviceName,
      @NonNull TextView tvJd, @NonNull TextView tvProgress,
      @NonNull TextView tvStart) {
    this.root = root;
    this.bsb = bsb;
    this.circularProgressBar = circularProgressBar;
    this.flDown = flDown;
    this.flOffline = flOffline;
    this.flStop = flStop;
    this.flUp = flUp;
    this.ivType = ivType;
    this.llJdRoot = llJdRoot;
    this.llReset = llReset;
    this.llRoot = llRoot;
    this.tvCargoName = tvCargoName;
    this.tvCargoState = tvCargoState;
    this.tvDeviceName = tvDeviceName;
    this.tvJd = tvJd;
    this.tvProgress = tvProgress;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CottonControlItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CottonControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent instead of the layout's own root.
    // Attaching is therefore done separately, so bind always receives and casts the item root.
    View root = inflater.inflate(R.layout.item_cotton_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CottonControlItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both bsb and tv_start are absent, the block
      // exits at bsb because its check comes first.
      id = R.id.bsb;
      BubbleSeekBar bsb = rootView.findViewById(id);
      if (bsb == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = rootView.findViewById(id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.fl_down;
      ImageView flDown = rootView.findViewById(id);
      if (flDown == null) {
        break missingId;
      }

      id = R.id.fl_offline;
      FrameLayout flOffline = rootView.findViewById(id);
      if (flOffline == null) {
        break missingId;
      }

      id = R.id.fl_stop;
      ImageView flStop = rootView.findViewById(id);
      if (flStop == null) {
        break missingId;
      }

      id = R.id.fl_up;
      ImageView flUp = rootView.findViewById(id);
      if (flUp == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_jd_root;
      LinearLayout llJdRoot = rootView.findViewById(id);
      if (llJdRoot == null) {
        break missingId;
      }

      id = R.id.ll_reset;
      LinearLayout llReset = rootView.findViewById(id);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_cargo_name;
      TextView tvCargoName = rootView.findViewById(id);
      if (tvCargoName == null) {
        break missingId;
      }

      id = R.id.tv_cargo_state;
      TextView tvCargoState = rootView.findViewById(id);
      if (tvCargoState == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_jd;
      TextView tvJd = rootView.findViewById(id);
      if (tvJd == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // The FrameLayout cast of the root comes after every lookup, so a root of another class
      // throws ClassCastException only once all sixteen children have been found.
      return new CottonControlItemBinding((FrameLayout) rootView, bsb, circularProgressBar, flDown,
          flOffline, flStop, flUp, ivType, llJdRoot, llReset, llRoot, tvCargoName, tvCargoState,
          tvDeviceName, tvJd, tvProgress, tvStart);
    }
    // id still holds the value set just before the failed check, and getResourceName turns it into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
