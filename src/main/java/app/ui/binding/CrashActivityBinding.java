/*
 * Binds R.layout.crash_activity, whose root is a DrawerLayout, into a holder with three AppCompat
 * image views, two LinearLayouts and three AppCompat text views. inflate produces the tree and
 * calls bind, which takes the root as the drawerLayout field, then looks up eight descendants by
 * id; the private constructor stores them so they stay fixed. If any lookup returns null, bind
 * stops at that point and throws a NullPointerException with the resource name of the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class CrashActivityBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Holds the same object as the private root, both set from casts of the one rootView in bind.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final AppCompatImageView crashInfoIcon;

    @NonNull
    public final AppCompatImageView crashRestartIcon;

    @NonNull
    public final AppCompatImageView crashShareIcon;

    @NonNull
    public final LinearLayout crashBar;

    @NonNull
    public final LinearLayout crashInfoArea;

    @NonNull
    public final AppCompatTextView crashInfoText;

    @NonNull
    public final AppCompatTextView crashMessageText;

    @NonNull
    public final AppCompatTextView crashTitleText;

    private CrashActivityBinding(@NonNull DrawerLayout rootView,
            @NonNull DrawerLayout drawerLayout, @NonNull AppCompatImageView crashInfoIcon,
            @NonNull AppCompatImageView crashRestartIcon,
            @NonNull AppCompatImageView crashShareIcon, @NonNull LinearLayout crashBar,
            @NonNull LinearLayout crashInfoArea, @NonNull AppCompatTextView crashInfoText,
            @NonNull AppCompatTextView crashMessageText,
            @NonNull AppCompatTextView crashTitleText) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.crashInfoIcon = crashInfoIcon;
        this.crashRestartIcon = crashRestartIcon;
        this.crashShareIcon = crashShareIcon;
        this.crashBar = crashBar;
        this.crashInfoArea = crashInfoArea;
        this.crashInfoText = crashInfoText;
        this.crashMessageText = crashMessageText;
        this.crashTitleText = crashTitleText;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        // Typed as DrawerLayout rather than View, narrowing the interface method's return type, so
        // callers need no cast.
        return rootView;
    }

    @NonNull
    public static CrashActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CrashActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the DrawerLayout itself; passing parent still
        // lets layout params be generated for it.
        View root = inflater.inflate(R.layout.crash_activity, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; the root is attached before
            // bind, so a later missing-view error leaves it attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CrashActivityBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // A root that is not a DrawerLayout throws ClassCastException at this cast, before any
            // id is checked.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.iv_crash_info;
            // With AppCompatImageView as the target type, the layout must produce that class or a
            // subclass for this id; otherwise the assignment throws ClassCastException.
            AppCompatImageView crashInfoIcon = rootView.findViewById(id);
            if (crashInfoIcon == null) {
                break missingId;
            }

            id = R.id.iv_crash_restart;
            AppCompatImageView crashRestartIcon = rootView.findViewById(id);
            if (crashRestartIcon == null) {
                break missingId;
            }

            id = R.id.iv_crash_share;
            AppCompatImageView crashShareIcon = rootView.findViewById(id);
            if (crashShareIcon == null) {
                break missingId;
            }

            id = R.id.ll_crash_bar;
            LinearLayout crashBar = rootView.findViewById(id);
            if (crashBar == null) {
                break missingId;
            }

            id = R.id.ll_crash_info;
            LinearLayout crashInfoArea = rootView.findViewById(id);
            if (crashInfoArea == null) {
                break missingId;
            }

            id = R.id.tv_crash_info;
            AppCompatTextView crashInfoText = rootView.findViewById(id);
            if (crashInfoText == null) {
                break missingId;
            }

            id = R.id.tv_crash_message;
            AppCompatTextView crashMessageText = rootView.findViewById(id);
            if (crashMessageText == null) {
                break missingId;
            }

            id = R.id.tv_crash_title;
            AppCompatTextView crashTitleText = rootView.findViewById(id);
            if (crashTitleText == null) {
                break missingId;
            }

            // This cast repeats the earlier one, so the first two arguments are the same
            // DrawerLayout.
            return new CrashActivityBinding((DrawerLayout) rootView, drawerLayout, crashInfoIcon,
                    crashRestartIcon, crashShareIcon, crashBar, crashInfoArea, crashInfoText,
                    crashMessageText, crashTitleText);
        }
        // For example a layout without ll_crash_info passes the three icon lookups and the crash
        // bar, then breaks with id set to R.id.ll_crash_info, and that resource's name ends the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
