/*
 * Holds typed references to the four views of the worker-video-look layout (save button, VideoView
 * player, TitleBar and info text) along with its LinearLayout root. inflate builds the tree and
 * delegates to bind. bind looks up each view once, checks it, and either returns the filled object
 * or throws an exception naming the first id it could not find.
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

import com.google.android.material.button.MaterialButton;
import com.hjq.bar.TitleBar;
import com.evbedor.app.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityWorkerVideoLookBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final MaterialButton btnSave;
   @NonNull
   public final VideoView player;
   @NonNull
   public final TitleBar titleBar;
   @NonNull
   public final TextView tvInfo;

   /**
    * Private, so only bind creates instances, and only after all four lookups have succeeded.
    */
   private ActivityWorkerVideoLookBinding(@NonNull LinearLayout rootView,
       @NonNull MaterialButton btnSave, @NonNull VideoView player,
       @NonNull TitleBar titleBar, @NonNull TextView tvInfo) {
      this.rootView = rootView;
      this.btnSave = btnSave;
      this.player = player;
      this.titleBar = titleBar;
      this.tvInfo = tvInfo;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityWorkerVideoLookBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityWorkerVideoLookBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attach false gives the root LayoutParams based on the parent. The
      // manual addView then attaches it only when asked, and it needs a non-null parent.
      View root = inflater.inflate(R.layout.activity_worker_video_look, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static ActivityWorkerVideoLookBinding bind(@NonNull View rootView) {
      // id holds the last looked-up view id so a missing view can be reported by name.
      int id;
      // The lookup order btn_save, player, title_bar, tv_info decides which id the error names
      // when several are missing.
      missingId: {
        id = R.id.btn_save;
        MaterialButton btnSave = rootView.findViewById(id);
        if (btnSave == null) {
          break missingId;
        }

        id = R.id.player;
        // The assignment casts the result to VideoView, so a different view class under the player
        // id throws ClassCastException rather than reaching the null check.
        VideoView player = rootView.findViewById(id);
        if (player == null) {
          break missingId;
        }

        id = R.id.title_bar;
        TitleBar titleBar = rootView.findViewById(id);
        if (titleBar == null) {
          break missingId;
        }

        id = R.id.tv_info;
        TextView tvInfo = rootView.findViewById(id);
        if (tvInfo == null) {
          break missingId;
        }

        // The root must be a LinearLayout, or this cast throws ClassCastException after all the
        // lookups have succeeded.
        return new ActivityWorkerVideoLookBinding((LinearLayout) rootView, btnSave, player,
            titleBar, tvInfo);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
