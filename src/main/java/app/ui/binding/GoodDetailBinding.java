/*
 * Binds the adapter_good_detail layout, a LinearLayout root holding three TextViews, to typed
 * fields. bind looks them up in the order tv_desc, tv_gq, tv_name and stops at the first that is
 * absent. Otherwise the private constructor stores all of them, so each field is non-null for the
 * life of the binding.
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
public final class GoodDetailBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same LinearLayout as rootView; it is a public field, while rootView is reached
     * only through getRoot.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvGq;

    @NonNull
    public final TextView tvName;

    private GoodDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootContainer,
            @NonNull TextView tvDesc, @NonNull TextView tvGq,
            @NonNull TextView tvName) {
      this.rootView = rootView;
      this.rootContainer = rootContainer;
      this.tvDesc = tvDesc;
      this.tvGq = tvGq;
      this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static GoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
      // needs. The parent, if any, only supplies layout params.
      View root = inflater.inflate(R.layout.adapter_good_detail, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static GoodDetailBinding bind(@NonNull View rootView) {
      // A missing view breaks out to the exception below.
      int id;
      missingId: {
        LinearLayout rootContainer = (LinearLayout) rootView;
        id = R.id.tv_desc;
        TextView tvDesc = rootView.findViewById(id);
        if (tvDesc == null) {
          break missingId;
        }

        id = R.id.tv_gq;
        TextView tvGq = rootView.findViewById(id);
        if (tvGq == null) {
          break missingId;
        }

        id = R.id.tv_name;
        TextView tvName = rootView.findViewById(id);
        if (tvName == null) {
          break missingId;
        }

        return new GoodDetailBinding((LinearLayout) rootView, rootContainer, tvDesc, tvGq, tvName);
      }
      // If tv_desc and tv_gq are found but tv_name is not, id holds tv_name's value and its
      // resource name goes into the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
