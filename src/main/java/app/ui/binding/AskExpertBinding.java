/*
 * Wraps the views of the activity_ask_expert layout in one object so callers reach them through
 * typed fields. Either inflate method builds the layout and passes its root to bind. bind looks up
 * the five required children by ID and hands them to the private constructor, so every built
 * instance holds only non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.view.ClearEditText;

/**
 * <p>视图绑定</p>
 */
public final class AskExpertBinding implements ViewBinding {

    /**
     * Reached only through getRoot; it is the view given to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final ClearEditText etInput;

    @NonNull
    public final ImageView ivGoAsk;

    @NonNull
    public final LinearLayout llInput;

    @NonNull
    public final RecyclerView recAsk;

    private AskExpertBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
            @NonNull ClearEditText etInput, @NonNull ImageView ivGoAsk,
            @NonNull LinearLayout llInput, @NonNull RecyclerView recAsk) {
      this.rootView = rootView;
      this.btnSend = btnSend;
      this.etInput = etInput;
      this.ivGoAsk = ivGoAsk;
      this.llInput = llInput;
      this.recAsk = recAsk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static AskExpertBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static AskExpertBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params. Attaching separately means bind receives the
      // inflated root, not the parent. With attachToParent true, a null parent makes addView throw
      // NullPointerException.
      View root = inflater.inflate(R.layout.activity_ask_expert, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static AskExpertBinding bind(@NonNull View rootView) {
      // A missing view breaks out to the exception below.
      int id;
      missingId: {
        id = R.id.btnSend;
        Button btnSend = rootView.findViewById(id);
        if (btnSend == null) {
          break missingId;
        }

        id = R.id.et_input;
        ClearEditText etInput = rootView.findViewById(id);
        if (etInput == null) {
          break missingId;
        }

        id = R.id.iv_go_ask;
        ImageView ivGoAsk = rootView.findViewById(id);
        if (ivGoAsk == null) {
          break missingId;
        }

        id = R.id.llInput;
        LinearLayout llInput = rootView.findViewById(id);
        if (llInput == null) {
          break missingId;
        }

        id = R.id.rec_ask;
        RecyclerView recAsk = rootView.findViewById(id);
        if (recAsk == null) {
          break missingId;
        }

        // The cast runs last, so a root that is not a LinearLayout throws ClassCastException only
        // after all five children were found.
        return new AskExpertBinding((LinearLayout) rootView, btnSend, etInput, ivGoAsk, llInput,
            recAsk);
      }
      // id still holds the ID last tried. If btnSend is found but et_input is not, the message
      // carries et_input's resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
