/*
 * Binds the login dialog layout, keeping its LinearLayout root and three TextViews: a message and
 * two choices, tv_no and tv_ok. inflate builds the view tree and forwards it to bind. bind
 * resolves each view once, in the order tv_msg, tv_no, tv_ok, and throws on the first one that is
 * absent.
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

public final class LoginDialogBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final TextView tvMsg;
   @NonNull
   public final TextView tvNo;
   @NonNull
   public final TextView tvOk;

   /**
    * Private, so an instance exists only after bind has found all three text views.
    */
   private LoginDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMsg,
       @NonNull TextView tvNo, @NonNull TextView tvOk) {
      this.rootView = rootView;
      this.tvMsg = tvMsg;
      this.tvNo = tvNo;
      this.tvOk = tvOk;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with false supplies LayoutParams only. The addView below needs a non-null
      // parent when attachToParent is true.
      View root = inflater.inflate(R.layout.login_dialog, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static LoginDialogBinding bind(@NonNull View rootView) {
      // id holds the last looked-up view id so a missing view can be reported by name.
      int id;
      missingId: {
        id = R.id.tv_msg;
        // The result is cast to TextView on assignment, so a view of an unrelated class under
        // tv_msg throws ClassCastException rather than returning null.
        TextView tvMsg = rootView.findViewById(id);
        if (tvMsg == null) {
          break missingId;
        }

        id = R.id.tv_no;
        TextView tvNo = rootView.findViewById(id);
        if (tvNo == null) {
          break missingId;
        }

        id = R.id.tv_ok;
        TextView tvOk = rootView.findViewById(id);
        if (tvOk == null) {
          break missingId;
        }

        // Throws ClassCastException if the root is not a LinearLayout, even when all three ids
        // were found.
        return new LoginDialogBinding((LinearLayout) rootView, tvMsg, tvNo, tvOk);
      }
      // The numeric id is turned into its full resource name so the message shows which view was
      // missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
