/*
 * Holds typed references to the browser_activity layout: a StatusLayout, a ProgressBar, a
 * SmartRefreshLayout and a BrowserView under a LinearLayout root. Both inflate overloads inflate
 * the layout and hand its root to bind, which looks the four views up in a fixed order and either
 * builds the instance or throws on the first one missing. getRoot returns the root given to bind.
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

public final class BrowserActivityBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatusLayout browserHintLayout;

  @NonNull
  public final ProgressBar browserProgress;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BrowserView browserView;

  private BrowserActivityBinding2(@NonNull LinearLayout rootView,
      @NonNull StatusLayout browserHintLayout, @NonNull ProgressBar browserProgress,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull BrowserView browserView) {
    this.rootView = rootView;
    this.browserHintLayout = browserHintLayout;
    this.browserProgress = browserProgress;
    this.refreshLayout = refreshLayout;
    this.browserView = browserView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserActivityBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserActivityBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater returns the layout root and not parent, which bind
    // needs as its starting point.
    View root = inflater.inflate(R.layout.browser_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserActivityBinding2 bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order hl_browser_hint, pb_browser_progress, sl_browser_refresh,
    // wv_browser_view. If the first two exist but sl_browser_refresh does not, control breaks out
    // with id equal to R.id.sl_browser_refresh and the later lookup is never attempted.
    missingId: {
      id = R.id.hl_browser_hint;
      StatusLayout browserHintLayout = rootView.findViewById(id);
      if (browserHintLayout == null) {
        break missingId;
      }

      id = R.id.pb_browser_progress;
      ProgressBar browserProgress = rootView.findViewById(id);
      if (browserProgress == null) {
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

      // The LinearLayout cast happens only once all four views are found; a root of another type
      // then throws a ClassCastException.
      return new BrowserActivityBinding2((LinearLayout) rootView, browserHintLayout, browserProgress, refreshLayout, browserView);
    }
    // The numeric id left by the break is turned into its resource name so the message names the
    // layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
