/*
 * Binds the my-team list item layout. Its LinearLayout root is exposed twice: as the private root
 * behind getRoot and as the public rootLayout field. bind searches the tree for four TextViews
 * and, on failure, throws with the resource name of the first missing id. inflate is a thin
 * wrapper that builds the tree first.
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

public final class AdapterMyTeamBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   /**
    * Always the same object as the private root. It is kept as a field so callers can reach the
    * row's top-level layout under a name of its own.
    */
   @NonNull
   public final LinearLayout rootLayout;
   @NonNull
   public final TextView tvDesc;
   @NonNull
   public final TextView tvName;
   @NonNull
   public final TextView tvNumber;
   @NonNull
   public final TextView tvTime;

   private AdapterMyTeamBinding(@NonNull LinearLayout rootView,
       @NonNull LinearLayout rootLayout, @NonNull TextView tvDesc, @NonNull TextView tvName,
       @NonNull TextView tvNumber, @NonNull TextView tvTime) {
      this.rootView = rootView;
      this.rootLayout = rootLayout;
      this.tvDesc = tvDesc;
      this.tvName = tvName;
      this.tvNumber = tvNumber;
      this.tvTime = tvTime;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static AdapterMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static AdapterMyTeamBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // With attachToParent true, parent must be non-null. With false, parent only supplies
      // LayoutParams for the root.
      View root = inflater.inflate(R.layout.adapter_my_team, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static AdapterMyTeamBinding bind(@NonNull View rootView) {
      // id holds the last looked-up view id so a missing view can be reported by name.
      int id;
      missingId: {
        // rootLayout is the root itself, cast without any lookup, so it can never trigger the
        // missing-view path. If the root is not a LinearLayout, this line throws
        // ClassCastException before any text view is searched.
        LinearLayout rootLayout = (LinearLayout) rootView;

        // The lookups run in the order tv_desc, tv_name, tv_number, tv_time. The first absent one
        // is the one reported.
        id = R.id.tv_desc;
        TextView tvDesc = rootView.findViewById(id);
        if (tvDesc == null) {
          break missingId;
        }

        id = R.id.tv_name;
        TextView tvName = rootView.findViewById(id);
        if (tvName == null) {
          break missingId;
        }

        id = R.id.tv_number;
        TextView tvNumber = rootView.findViewById(id);
        if (tvNumber == null) {
          break missingId;
        }

        id = R.id.tv_time;
        TextView tvTime = rootView.findViewById(id);
        if (tvTime == null) {
          break missingId;
        }

        // rootView and rootLayout are passed as the same object.
        return new AdapterMyTeamBinding((LinearLayout) rootView, rootLayout, tvDesc, tvName, tvNumber, tvTime);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
