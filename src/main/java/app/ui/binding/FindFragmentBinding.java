/*
 * Binds the find_fragment layout: inflate creates its view tree and bind resolves a countdown
 * view, two image views and a switch button by ID, storing them next to the root. All four lookups
 * run in a fixed order and the first miss aborts the whole bind with an exception, so a returned
 * binding always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.view.CountdownView;
import com.evbedor.widget.view.SwitchButton;

public final class FindFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final CountdownView countdownView;

    @NonNull
    public final AppCompatImageView circleImage;

    @NonNull
    public final AppCompatImageView cornerImage;

    @NonNull
    public final SwitchButton switchButton;

    private FindFragmentBinding(@NonNull LinearLayout rootView, @NonNull CountdownView countdownView, @NonNull AppCompatImageView circleImage, @NonNull AppCompatImageView cornerImage, @NonNull SwitchButton switchButton) {
        this.root = rootView;
        this.countdownView = countdownView;
        this.circleImage = circleImage;
        this.cornerImage = cornerImage;
        this.switchButton = switchButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FindFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each found view advances id to the next ID before its lookup, so on break id names the
        // view that was not found; e.g. if only sb_find_switch is absent, the message carries the
        // resource name of sb_find_switch.
        missingId:
        {
            id = R.id.cv_find_countdown;
            CountdownView countdownView = rootView.findViewById(id);
            if (countdownView != null) {
                id = R.id.iv_find_circle;
                AppCompatImageView circleImage = rootView.findViewById(id);
                if (circleImage != null) {
                    id = R.id.iv_find_corner;
                    AppCompatImageView cornerImage = rootView.findViewById(id);
                    if (cornerImage != null) {
                        id = R.id.sb_find_switch;
                        SwitchButton switchButton = rootView.findViewById(id);
                        if (switchButton != null) {
                            // The root is cast to LinearLayout here, which throws
                            // ClassCastException if the layout's top element is some other type.
                            return new FindFragmentBinding((LinearLayout) rootView, countdownView, circleImage, cornerImage, switchButton);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FindFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout parameters, not for attaching; the addView below
        // attaches when asked, and needs parent non-null then.
        View root = inflater.inflate(R.layout.find_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
