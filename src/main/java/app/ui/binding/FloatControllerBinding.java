/*
 * Holds typed references to the close and skip buttons, the loading indicator and the play button
 * of the floating controller layout. Both inflate methods route into bind, which resolves the four
 * views in order and throws on the first one absent, so a returned instance always has every field
 * set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

public final class FloatControllerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView btnSkip;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final ImageView startPlay;

    private FloatControllerBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
            @NonNull ImageView btnSkip, @NonNull ProgressBar loading,
            @NonNull ImageView startPlay) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnSkip = btnSkip;
        this.loading = loading;
        this.startPlay = startPlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_float_controller, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatControllerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id still set.
        int id;
        // Checks run btn_close, btn_skip, loading, start_play; if loading and start_play were both
        // missing, the exception names only loading.
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_skip;
            ImageView btnSkip = rootView.findViewById(id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.loading;
            // ProgressBar is the required type here, so a view of another class with the id
            // loading fails the assignment with ClassCastException.
            ProgressBar loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.start_play;
            ImageView startPlay = rootView.findViewById(id);
            if (startPlay == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a FrameLayout and throws
            // ClassCastException otherwise.
            return new FloatControllerBinding((FrameLayout) rootView, btnClose, btnSkip, loading, startPlay);
        }
        // Converts the id held at the break into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
