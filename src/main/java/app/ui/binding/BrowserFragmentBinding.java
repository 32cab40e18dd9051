/*
 * Gives typed access to the browser_fragment layout, whose root is itself a StatusLayout holding a
 * SmartRefreshLayout and a BrowserView. inflate builds the layout and delegates to bind. bind
 * checks both children by ID and throws if either is absent, so a constructed binding never holds
 * a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.app.widget.BrowserView;
import com.evbedor.app.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * <p>视图绑定</p>
 */
public final class BrowserFragmentBinding implements ViewBinding {

    @NonNull
    private final StatusLayout rootView;

    /**
     * Always the same object as rootView, since bind casts the root for both.
     */
    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final BrowserView browserView;

    private BrowserFragmentBinding(@NonNull StatusLayout rootView,
            @NonNull StatusLayout statusLayout, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull BrowserView browserView) {
      this.rootView = rootView;
      this.statusLayout = statusLayout;
      this.refreshLayout = refreshLayout;
      this.browserView = browserView;
    }

    @Override
    @NonNull
    public StatusLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static BrowserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static BrowserFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // If attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      View root = inflater.inflate(R.layout.browser_fragment, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static BrowserFragmentBinding bind(@NonNull View rootView) {
      // A missing view breaks out to the exception below.
      int id;
      missingId: {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // rather than the missing-view exception.
        StatusLayout statusLayout = (StatusLayout) rootView;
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

        return new BrowserFragmentBinding((StatusLayout) rootView, statusLayout, refreshLayout,
            browserView);
      }
      // Names whichever of the two IDs was tried last, sl_browser_refresh or wv_browser_view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
