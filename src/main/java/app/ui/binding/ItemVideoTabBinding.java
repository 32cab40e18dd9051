/*
 * Binds the video tab item layout: a FrameLayout root, exposed both through getRoot and as
 * rootLayout, plus two TextViews, tv_name and tv_name1. bind fetches both text views once and
 * throws an exception naming the first one missing. inflate builds the tree and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class ItemVideoTabBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;
   @NonNull
   public final FrameLayout rootLayout;
   @NonNull
   public final TextView tvName;
   @NonNull
   public final TextView tvName1;

   private ItemVideoTabBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout, @NonNull TextView tvName, @NonNull TextView tvName1) {
      this.rootView = rootView;
      this.rootLayout = rootLayout;
      this.tvName = tvName;
      this.tvName1 = tvName1;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemVideoTabBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemVideoTabBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with false supplies LayoutParams only. Attaching happens below and needs a
      // non-null parent when requested.
      View root = inflater.inflate(R.layout.item_video_tab, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static ItemVideoTabBinding bind(@NonNull View rootView) {
      // id holds the last looked-up view id so a missing view can be reported by name.
      int id;
      missingId: {
        // Taken from the root by a cast rather than by id, so it cannot be missing. It throws
        // ClassCastException only when the root is not a FrameLayout.
        FrameLayout rootLayout = (FrameLayout) rootView;

        id = R.id.tv_name;
        TextView tvName = rootView.findViewById(id);
        if (tvName == null) {
          break missingId;
        }

        // Checked after tv_name, so if both are absent the message names tv_name.
        id = R.id.tv_name1;
        TextView tvName1 = rootView.findViewById(id);
        if (tvName1 == null) {
          break missingId;
        }

        // The same root object fills both the rootView and rootLayout slots.
        return new ItemVideoTabBinding((FrameLayout) rootView, rootLayout, tvName, tvName1);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
