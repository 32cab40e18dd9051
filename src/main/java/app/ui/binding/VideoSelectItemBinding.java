/*
 * Binds the video_select_item layout, whose root is a RatioFrameLayout holding a check frame, a
 * check box, an image and two text views for duration and size. inflate creates the tree and calls
 * bind. bind looks up the five children in a fixed order and builds the binding only when all are
 * present; the first missing one ends the lookups with an exception naming its ID. The fields are
 * final, so a binding stays tied to the tree it was made from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.evbedor.app.R;
import com.evbedor.widget.layout.RatioFrameLayout;
import com.evbedor.widget.view.ScaleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View Binding
 */
public final class VideoSelectItemBinding implements ViewBinding {

    @NonNull
    private final RatioFrameLayout rootView;
    /**
     * Looked up by its own ID, fl_video_select_check, separately from the check box it is named
     * after.
     */
    @NonNull
    public final FrameLayout checkFrame;
    @NonNull
    public final AppCompatCheckBox selectCheckBox;
    @NonNull
    public final ScaleImageView selectImage;
    @NonNull
    public final AppCompatTextView durationText;
    @NonNull
    public final AppCompatTextView sizeText;

    private VideoSelectItemBinding(@NonNull RatioFrameLayout rootView,
                                   @NonNull FrameLayout checkFrame, @NonNull AppCompatCheckBox selectCheckBox,
                                   @NonNull ScaleImageView selectImage, @NonNull AppCompatTextView durationText,
                                   @NonNull AppCompatTextView sizeText) {
        this.rootView = rootView;
        this.checkFrame = checkFrame;
        this.selectCheckBox = selectCheckBox;
        this.selectImage = selectImage;
        this.durationText = durationText;
        this.sizeText = sizeText;
    }

    @Override
    @NonNull
    public RatioFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoSelectItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoSelectItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first. A null result breaks out of this block, so the exception
        // after it reports exactly that ID and the later lookups are skipped.
        missingId: {
            id = R.id.fl_video_select_check;
            final FrameLayout checkFrame = rootView.findViewById(id);
            if (checkFrame == null) {
                break missingId;
            }
            id = R.id.iv_video_select_check;
            final AppCompatCheckBox selectCheckBox = rootView.findViewById(id);
            if (selectCheckBox == null) {
                break missingId;
            }
            id = R.id.iv_video_select_image;
            final ScaleImageView selectImage = rootView.findViewById(id);
            if (selectImage == null) {
                break missingId;
            }
            id = R.id.tv_video_select_duration;
            final AppCompatTextView durationText = rootView.findViewById(id);
            if (durationText == null) {
                break missingId;
            }
            id = R.id.tv_video_select_size;
            final AppCompatTextView sizeText = rootView.findViewById(id);
            if (sizeText == null) {
                break missingId;
            }

            // Reached only when all five views were found; the root cast throws ClassCastException
            // if the top view of the layout is not a RatioFrameLayout.
            return new VideoSelectItemBinding((RatioFrameLayout) rootView, checkFrame,
                    selectCheckBox, selectImage, durationText, sizeText);
        }
        // For instance, if tv_video_select_duration is missing, id is
        // R.id.tv_video_select_duration and the message names that entry; tv_video_select_size was
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
