/*
 * Binds the views of the browser1_activity layout into one object, so callers reach a BrowserView,
 * a StatusLayout, a ProgressBar and a SmartRefreshLayout as typed final fields instead of repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind finds
 * each child by id and creates the instance through the private constructor. It throws at the
 * first child it cannot find, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.app.widget.BrowserView;
import com.evbedor.app.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BrowserActivityBinding implements ViewBinding {
    @NonNull
    public final BrowserView browserView;

    @NonNull
    public final StatusLayout hintLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Root of the inflated tree, returned by getRoot; bind casts the view it is given to
     * LinearLayout, so a layout with another root type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout root;

    private BrowserActivityBinding(
            @NonNull LinearLayout root,
            @NonNull StatusLayout hintLayout,
            @NonNull ProgressBar progressBar,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull BrowserView browserView
    ) {
        this.root = root;
        this.hintLayout = hintLayout;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.browserView = browserView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static BrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrowserActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed with attach set to false so it can supply layout params for the
        // root while attachment stays under the flag below; with true, inflate would return the
        // parent instead of the inflated root.
        View root = inflater.inflate(R.layout.browser1_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrowserActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id being searched,
        // so the throw after it names the first missing view; lookups run hint, progress, refresh,
        // browser.
        missingId:
        {
            id = R.id.hl_browser_hint;
            StatusLayout hintLayout = rootView.findViewById(id);
            if (hintLayout == null) {
                break missingId;
            }

            id = R.id.pb_browser_progress;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.sl_browser_refresh;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.wv_browser_view;
            BrowserView browserView = rootView.findViewById(id);
            if (browserView == null) {
                break missingId;
            }

            return new BrowserActivityBinding(
                    (LinearLayout) rootView,
                    hintLayout,
                    progressBar,
                    refreshLayout,
                    browserView
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
