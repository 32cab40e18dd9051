/*
 * Wraps the group-creation layout in an object holding its root LinearLayout and three required
 * children: a RegexEditText, a RecyclerView and a SmartRefreshLayout. inflate and inflateAndAttach
 * create the layout and end in bind, and bind can also be given a view that is already inflated.
 * bind checks the children in a fixed order and either returns a binding whose fields are all set
 * or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.view.RegexEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AddGreenHouseGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RegexEditText nameInput;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    /**
     * Private, so instances come only from bind, which has already checked every argument.
     */
    private AddGreenHouseGroupBinding(@NonNull LinearLayout rootView, @NonNull RegexEditText nameInput,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh) {
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
    }

    @NonNull
    public static AddGreenHouseGroupBinding bind(@NonNull View view) {
        RegexEditText nameInput;
        RecyclerView recyclerView;
        SmartRefreshLayout smartRefresh;
        // Preset to the first lookup's ID so the message is right when et_name is missing; each
        // later failing branch overwrites it before falling through to the throw.
        int id = R.id.et_name;
        if ((nameInput = view.findViewById(R.id.et_name)) != null) {
            recyclerView = view.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                id = R.id.recycler_view;
            } else {
                smartRefresh = view.findViewById(R.id.smart);
                if (smartRefresh != null) {
                    // The root is cast only after all three lookups succeed, so a root that is not
                    // a LinearLayout throws ClassCastException rather than the missing-view error.
                    return new AddGreenHouseGroupBinding((LinearLayout) view, nameInput, recyclerView, smartRefresh);
                }
                id = R.id.smart;
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the recorded ID into
        // its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static AddGreenHouseGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return AddGreenHouseGroupBinding.inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static AddGreenHouseGroupBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_green_house_group, parent, false);
        if (attachToParent) {
            // parent is dereferenced only here, so it may be null only when attachToParent is
            // false.
            parent.addView(root);
        }
        return AddGreenHouseGroupBinding.bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
