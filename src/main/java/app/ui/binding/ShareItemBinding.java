/*
 * Binds the share item layout: a LinearLayout root holding a ScaleImageView for the image and an
 * AppCompatTextView for the text. bind resolves the two ids in order and throws an exception
 * naming the first one missing. inflate builds the tree and then delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.view.ScaleImageView;

public final class ShareItemBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final ScaleImageView ivShareImage;
   @NonNull
   public final AppCompatTextView tvShareText;

   private ShareItemBinding(@NonNull LinearLayout rootView,
       @NonNull ScaleImageView ivShareImage, @NonNull AppCompatTextView tvShareText) {
      this.rootView = rootView;
      this.ivShareImage = ivShareImage;
      this.tvShareText = tvShareText;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ShareItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with false supplies LayoutParams only. The addView below requires a
      // non-null parent when attaching.
      View root = inflater.inflate(R.layout.share_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static ShareItemBinding bind(@NonNull View rootView) {
      // id holds the last looked-up view id so a missing view can be reported by name.
      int id;
      missingId: {
        id = R.id.iv_share_image;
        // findViewById is generic, so its result is cast to ScaleImageView on assignment. A view
        // of another class under this id throws ClassCastException instead of reaching the null
        // check.
        ScaleImageView ivShareImage = rootView.findViewById(id);
        if (ivShareImage == null) {
          break missingId;
        }

        // Checked second, so when both ids are absent the message names iv_share_image.
        id = R.id.tv_share_text;
        AppCompatTextView tvShareText = rootView.findViewById(id);
        if (tvShareText == null) {
          break missingId;
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new ShareItemBinding((LinearLayout) rootView, ivShareImage, tvShareText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
