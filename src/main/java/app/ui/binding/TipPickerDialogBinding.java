/*
 * Binds the tip picker dialog layout: a LinearLayout root, a RecyclerView, three TextViews (title,
 * no and ok) and a plain View found under view_line. bind performs every lookup once, in the order
 * rec, tv_no, tv_ok, tv_title, view_line. It either builds the object or throws with the name of
 * the first missing id. inflate builds the tree and calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class TipPickerDialogBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   /**
    * Filled from the id rec. No id named recyclerView is involved.
    */
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final TextView tvNo;
   @NonNull
   public final TextView tvOk;
   @NonNull
   public final TextView tvTitle;
   @NonNull
   public final View viewLine;

   /**
    * Private, so only bind creates instances, and only once all five views are present.
    */
   private TipPickerDialogBinding(@NonNull LinearLayout rootView,
       @NonNull RecyclerView recyclerView, @NonNull TextView tvNo, @NonNull TextView tvOk,
       @NonNull TextView tvTitle, @NonNull View viewLine) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.tvNo = tvNo;
      this.tvOk = tvOk;
      this.tvTitle = tvTitle;
      this.viewLine = viewLine;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static TipPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static TipPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with false supplies LayoutParams only. When attachToParent is true, parent
      // must not be null.
      View root = inflater.inflate(R.layout.tip_picker_dialog, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static TipPickerDialogBinding bind(@NonNull View rootView) {
      // id holds the last looked-up view id so a missing view can be reported by name.
      int id;
      missingId: {
        // The first lookup. If rec is absent, the error names rec even if later views are also
        // missing.
        id = R.id.rec;
        RecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView == null) {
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

        id = R.id.tv_title;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
          break missingId;
        }

        id = R.id.view_line;
        // Looked up as a plain View, so any view class under view_line is accepted. Only its
        // absence fails.
        View viewLine = rootView.findViewById(id);
        if (viewLine == null) {
          break missingId;
        }

        // Throws ClassCastException when the root is not a LinearLayout, after all five lookups
        // have passed.
        return new TipPickerDialogBinding((LinearLayout) rootView, recyclerView, tvNo, tvOk, tvTitle, viewLine);
      }
      // The id is converted to its resource name so the exception message identifies the missing
      // view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
