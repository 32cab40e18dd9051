/*
 * Inflates R.layout.activity_scan_qr and gathers its views into one holder, so callers reach them
 * through fields instead of repeated lookups. Callers use either inflate, which builds the tree
 * and hands it to bind, or bind directly on a tree inflated elsewhere. bind resolves six child
 * views by id, and the private constructor stores them with the root, after which no field
 * changes. A required view that cannot be found stops construction with a NullPointerException
 * naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;

/**
 * Instances come only from bind, since the constructor is private; getRoot returns the FrameLayout
 * that bind was given.
 */
public final class ActivityScanQrBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView flushButton;

    @NonNull
    public final ImageView imageButton;

    @NonNull
    public final FrameLayout rimLayout;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final ImageView scanArea;

    private ActivityScanQrBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImage,
            @NonNull ImageView flushButton, @NonNull ImageView imageButton,
            @NonNull FrameLayout rimLayout, @NonNull RelativeLayout topLayout,
            @NonNull ImageView scanArea) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.flushButton = flushButton;
        this.imageButton = imageButton;
        this.rimLayout = rimLayout;
        this.topLayout = topLayout;
        this.scanArea = scanArea;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflater has no container to build layout params from and the
        // root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachToParent is true; the parent only lets
        // the root's layout params be created, and adding is done by hand, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_scan_qr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScanQrBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // id is declared outside the labelled block so that after a break it still holds the id
        // whose lookup failed.
        missingId: {
            id = R.id.back_img;
            ImageView backImage = rootView.findViewById(id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.flush_btn;
            ImageView flushButton = rootView.findViewById(id);
            if (flushButton == null) {
                break missingId;
            }

            id = R.id.img_btn;
            ImageView imageButton = rootView.findViewById(id);
            if (imageButton == null) {
                break missingId;
            }

            id = R.id.rim;
            FrameLayout rimLayout = rootView.findViewById(id);
            if (rimLayout == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.scan_area;
            ImageView scanArea = rootView.findViewById(id);
            if (scanArea == null) {
                break missingId;
            }

            // Casting rootView to FrameLayout throws ClassCastException when the layout root is
            // another type; this point is reached only once all six lookups succeeded.
            return new ActivityScanQrBinding((FrameLayout) rootView, backImage, flushButton,
                    imageButton, rimLayout, topLayout, scanArea);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
