/*
 * Binds the video list layout, a FrameLayout root holding a RecyclerView and a ViewPager. inflate
 * and inflateAndAttach create the layout and finish in bind. bind checks rec and then viewpager,
 * and returns a binding only when both exist; otherwise it throws a NullPointerException naming
 * the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.app.R;

public final class VideoListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final ViewPager viewPager;

    private VideoListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recycler,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.viewPager = viewPager;
    }

    @NonNull
    public static VideoListBinding bind(@NonNull View view) {
        RecyclerView recycler;
        ViewPager viewPager;
        // Preset to rec so the message is right if the first lookup fails; it changes to viewpager
        // only when rec was found.
        int id = R.id.rec;
        if ((recycler = view.findViewById(R.id.rec)) != null) {
            if ((viewPager = view.findViewById(R.id.viewpager)) != null) {
                // The root is cast to FrameLayout only after both lookups succeed.
                return new VideoListBinding((FrameLayout) view, recycler, viewPager);
            }
            id = R.id.viewpager;
        }
        // Reached only after a failed lookup, since the single success path returns above.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static VideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return VideoListBinding.inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static VideoListBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that parent only supplies layout parameters; the addView
        // below attaches it at most once.
        View root = inflater.inflate(R.layout.video_list_activity1, parent, false);
        if (attachToParent) {
            // parent must be non-null here; with attachToParent false it is never dereferenced.
            parent.addView(root);
        }
        return VideoListBinding.bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
