/*
 * Binds the adapter_shard layout, a LinearLayout root holding the TextViews tv_count, tv_name and
 * tv_order_name, to final fields. inflate creates the view tree without attaching it first and
 * passes the root to bind. bind finds each child in that order, throws naming the first one
 * absent, and otherwise builds the binding.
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

/**
 * <p>视图绑定</p>
 */
public final class ShardBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind assigns both from one cast.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOrderName;

    private ShardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootContainer,
            @NonNull TextView tvCount, @NonNull TextView tvName,
            @NonNull TextView tvOrderName) {
      this.rootView = rootView;
      this.rootContainer = rootContainer;
      this.tvCount = tvCount;
      this.tvName = tvName;
      this.tvOrderName = tvOrderName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ShardBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent is given, so the root gets no layout params from a parent and stays detached
      // until the caller adds it.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ShardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.adapter_shard, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ShardBinding bind(@NonNull View rootView) {
      // A missing view breaks out to the exception below.
      int id;
      missingId: {
        // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
        // even when every child is present.
        LinearLayout rootContainer = (LinearLayout) rootView;
        id = R.id.tv_count;
        TextView tvCount = rootView.findViewById(id);
        if (tvCount == null) {
          break missingId;
        }

        id = R.id.tv_name;
        TextView tvName = rootView.findViewById(id);
        if (tvName == null) {
          break missingId;
        }

        id = R.id.tv_order_name;
        TextView tvOrderName = rootView.findViewById(id);
        if (tvOrderName == null) {
          break missingId;
        }

        return new ShardBinding((LinearLayout) rootView, rootContainer, tvCount, tvName,
            tvOrderName);
      }
      // For example, a layout lacking only tv_order_name yields a message with that ID's resource
      // name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
