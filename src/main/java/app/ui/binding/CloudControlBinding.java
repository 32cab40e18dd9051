/*
 * Binds the cloud_control_activity1 layout to typed fields: a SubmitButton, an ImageView and four
 * TextViews under a LinearLayout root. Callers use inflate to create the tree, or bind on an
 * existing tree. Both paths end with bind checking all six ids in a fixed order before the private
 * constructor runs, so a returned instance never holds a null field.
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
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.view.SubmitButton;

public final class CloudControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SubmitButton buyButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView expTimeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView stateText;

  private CloudControlBinding(@NonNull LinearLayout root,
      @NonNull SubmitButton buyButton, @NonNull ImageView iconImage,
      @NonNull TextView dayText, @NonNull TextView expTimeText,
      @NonNull TextView nameText, @NonNull TextView stateText) {
    this.root = root;
    this.buyButton = buyButton;
    this.iconImage = iconImage;
    this.dayText = dayText;
    this.expTimeText = expTimeText;
    this.nameText = nameText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CloudControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly. The optional addView afterwards requires parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cloud_control_activity1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudControlBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookup order decides the error message. If btn_buy and tv_day are both absent, btn_buy
      // is reported, because the first break ends the block.
      id = R.id.btn_buy;
      SubmitButton buyButton = rootView.findViewById(id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.iv_ic;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView dayText = rootView.findViewById(id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.tv_exp_time;
      TextView expTimeText = rootView.findViewById(id);
      if (expTimeText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      // The root cast comes last here. A root that is not a LinearLayout therefore fails with
      // ClassCastException only after all six views were found.
      return new CloudControlBinding((LinearLayout) rootView, buyButton, iconImage, dayText,
          expTimeText, nameText, stateText);
    }
    // getResourceName turns the int id into a readable package:id/name string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
