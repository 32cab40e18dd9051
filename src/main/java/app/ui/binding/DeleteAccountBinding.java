/*
 * Holds typed references to the views of the activity_delete_account layout. inflate builds the
 * view tree from that layout and hands its root to bind, which looks up the button, checkbox and
 * text view by id and passes them to the private constructor. Callers then reach the root through
 * getRoot and the children through public final fields that are set once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.evbedor.app.R;

public final class DeleteAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnDelete;

    @NonNull
    public final AppCompatCheckBox cbDelete;

    @NonNull
    public final TextView tvXy;

    private DeleteAccountBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnDelete,
            @NonNull AppCompatCheckBox cbDelete, @NonNull TextView tvXy) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.cbDelete = cbDelete;
        this.tvXy = tvXy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets it supply layout params, while false keeps the inflater from
        // attaching. Attachment happens below only when asked, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeleteAccountBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup leaves this block with id still holding the missing view's id. For
        // example, if btn_delete is found but cb_delete is not, the exception names cb_delete and
        // tv_xy is never looked up.
        missingId: {
            id = R.id.btn_delete;
            MaterialButton btnDelete = rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.cb_delete;
            AppCompatCheckBox cbDelete = rootView.findViewById(id);
            if (cbDelete == null) {
                break missingId;
            }

            id = R.id.tv_xy;
            TextView tvXy = rootView.findViewById(id);
            if (tvXy == null) {
                break missingId;
            }

            // The cast runs only after all three lookups succeed, so a root that is not a
            // LinearLayout throws ClassCastException rather than the missing-view error.
            return new DeleteAccountBinding((LinearLayout) rootView, btnDelete, cbDelete, tvXy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
