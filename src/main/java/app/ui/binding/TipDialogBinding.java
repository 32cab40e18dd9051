/*
 * Binds the tip_dialog layout. inflate builds the view tree, and bind looks up an ImageView, four
 * TextViews and one plain View by id. The private constructor then stores them, with the root
 * LinearLayout, in fields that never change. Any missing id makes bind throw, so a returned
 * binding always has every field filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class TipDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewLine;

    /**
     * Four parameters are TextViews, so swapping tvMsg, tvNo, tvOk or tvTitle here or in bind
     * would compile and silently bind the wrong text view.
     */
    private TipDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
            @NonNull TextView tvMsg, @NonNull TextView tvNo,
            @NonNull TextView tvOk, @NonNull TextView tvTitle,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.tvMsg = tvMsg;
        this.tvNo = tvNo;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TipDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params at this point. When attachToParent is true, addView
        // is called on it directly, so it must not be null then.
        View root = inflater.inflate(R.layout.tip_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TipDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in field order: iv_img, tv_msg, tv_no, tv_ok, tv_title, view_line. If tv_ok
        // is the first missing one, id holds its id when the block is left, and tv_title and
        // view_line are not searched.
        missingId: {
            id = R.id.iv_img;
            ImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.tv_msg;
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

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            // Declared as a plain View, so any view class under this id satisfies the lookup; only
            // its absence leads to the exception.
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // The root must be a LinearLayout; this cast runs only after all six child lookups
            // succeed.
            return new TipDialogBinding((LinearLayout) rootView, ivImg, tvMsg, tvNo, tvOk, tvTitle,
                    viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
