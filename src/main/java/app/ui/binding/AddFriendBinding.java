/*
 * Wraps the add-friend layout's LinearLayout root and its name and phone inputs, so callers reach
 * them as typed fields instead of repeating lookups. Both inflate overloads end in bind, which
 * finds each input by id under the root and builds the holder only when both are present. If one
 * is absent, bind throws with that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class AddFriendBinding implements ViewBinding {

    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    private final LinearLayout rootView;

    private AddFriendBinding(@NonNull LinearLayout rootView,@NonNull EditText nameInput,
                                 @NonNull EditText phoneInput) {
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddFriendBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the layout root itself, which bind needs, and
        // not the parent. Attaching is then done by hand, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_add_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddFriendBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out with id still holding its own id. If et_name is found but
        // et_phone is not, the message names R.id.et_phone.
        missingId:
        {
            id = R.id.et_name;
            EditText nameInput = rootView.findViewById(id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText phoneInput = rootView.findViewById(id);
            if (phoneInput == null) {
                break missingId;
            }

            return new AddFriendBinding((LinearLayout) rootView,nameInput,phoneInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
