/*
 * Wraps the pay-password delete item layout. Its only bound view is the FrameLayout root, and
 * there are no id lookups, so bind can never fail because a child view is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class PayPasswordDeleteItemBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   private PayPasswordDeleteItemBinding(@NonNull FrameLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static PayPasswordDeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static PayPasswordDeleteItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with false supplies LayoutParams only. When attachToParent is true, parent
      // must be non-null for addView.
      View root = inflater.inflate(R.layout.pay_password_delete_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static PayPasswordDeleteItemBinding bind(@NonNull View rootView) {
      // This explicit check throws NullPointerException with the message "rootView", because the
      // NonNull annotation does not enforce anything at run time.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         // Any root that is not a FrameLayout throws ClassCastException here.
         return new PayPasswordDeleteItemBinding((FrameLayout)rootView);
      }
   }
}
