/*
 * Gives typed access to the refresh container, three text views and the nested-scroll web view of
 * the activity_planting_knowledge_detail layout. The two inflate overloads both end in bind, and
 * bind can also wrap a root that was inflated elsewhere. bind searches the five IDs in a fixed
 * order and stops at the first one missing. A binding is built only once all five are found, so
 * none of its fields is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.layout.NestedScrollWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPlantingKnowledgeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final NestedScrollWebView webview;

  private ActivityPlantingKnowledgeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvAuthor,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull NestedScrollWebView webview) {
    this.rootView = rootView;
    this.smartRefresh = smartRefresh;
    this.tvAuthor = tvAuthor;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantingKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantingKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here leaves attaching to the addView call below, so parent is used only for
    // layout parameters. A null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.activity_planting_knowledge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantingKnowledgeDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.smart;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.webview;
      NestedScrollWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException even after every view was found.
      return new ActivityPlantingKnowledgeDetailBinding((LinearLayout) rootView, smartRefresh,
          tvAuthor, tvName, tvTime, webview);
    }
    // Only the break paths land here. For a root lacking both tv_author and tv_name, the search
    // stops at tv_author, so that is the one name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
