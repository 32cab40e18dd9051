/*
 * Wraps the image_preview_item layout, whose root is itself a PhotoView. The binding therefore
 * holds a single view and looks up no children; inflate creates the view and bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;
import com.evbedor.app.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View Binding
 */
public final class ImagePreviewItemBinding implements ViewBinding {

    /**
     * Although named differently, this is the root, and getRoot returns it; there is no separate
     * public field for the PhotoView.
     */
    @NonNull
    private final PhotoView zoomLayout;

    private ImagePreviewItemBinding(@NonNull PhotoView rootView) {
        this.zoomLayout = rootView;
    }

    @Override
    @NonNull
    public PhotoView getRoot() {
        return zoomLayout;
    }

    @NonNull
    public static ImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagePreviewItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_preview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImagePreviewItemBinding bind(@NonNull View rootView) {
        // A root of any other type passes this check and then fails the PhotoView cast with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ImagePreviewItemBinding((PhotoView) rootView);
    }
}
