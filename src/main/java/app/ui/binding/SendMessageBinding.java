/*
 * Binds the layout behind a message-sending screen, giving typed access to its save button, text
 * input, type row and image list under a FrameLayout root. Both inflate overloads end in bind,
 * which looks up four children by id in order. bind throws on the first one not found, so a
 * returned binding always has every field filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.evbedor.app.R;

public final class SendMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final EditText messageEdit;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final RecyclerView imageList;

  private SendMessageBinding(@NonNull FrameLayout root, @NonNull MaterialButton saveButton,
      @NonNull EditText messageEdit, @NonNull LinearLayout typeLayout,
      @NonNull RecyclerView imageList) {
    this.root = root;
    this.saveButton = saveButton;
    this.messageEdit = messageEdit;
    this.typeLayout = typeLayout;
    this.imageList = imageList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater only reads parent for layout params. The addView call
    // below does the attaching and fails if parent is null.
    View root = inflater.inflate(R.layout.zrg_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendMessageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // The button must be a MaterialButton from the Material Components library; another class
      // under this id throws ClassCastException on assignment.
      id = R.id.btn_save;
      MaterialButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.et_msg;
      EditText messageEdit = rootView.findViewById(id);
      if (messageEdit == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout typeLayout = rootView.findViewById(id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.rec_img;
      RecyclerView imageList = rootView.findViewById(id);
      if (imageList == null) {
        break missingId;
      }

      // The root cast runs last. A layout whose root is not a FrameLayout passes all four lookups
      // and then throws ClassCastException.
      return new SendMessageBinding((FrameLayout) rootView, saveButton, messageEdit, typeLayout,
          imageList);
    }
    // With btn_save and et_msg found but ll_type missing, id is R.id.ll_type, and its full
    // resource name ends the message. rec_img is left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
