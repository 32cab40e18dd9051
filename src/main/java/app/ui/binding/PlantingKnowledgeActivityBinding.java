/*
 * Wraps the planting knowledge screen layout: a LinearLayout root with a RecyclerView list and a
 * SmartRefreshLayout. Callers either inflate a new tree or bind an existing one. Both paths end in
 * bind, which finds the two children under the root and builds the instance through the private
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PlantingKnowledgeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.rec_knowledge, so the field name differs from the layout ID.
   */
  @NonNull
  public final RecyclerView knowledgeList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private PlantingKnowledgeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView knowledgeList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.knowledgeList = knowledgeList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantingKnowledgeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantingKnowledgeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_planting_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantingKnowledgeActivityBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets a failed lookup skip the constructor call, and id keeps the last ID
    // tried. The lookup order decides which missing view is reported when several are absent; here
    // rec_knowledge comes before smart.
    missingId: {
      id = R.id.rec_knowledge;
      RecyclerView knowledgeList = rootView.findViewById(id);
      if (knowledgeList == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other type throws a ClassCastException here
      // rather than later at getRoot.
      return new PlantingKnowledgeActivityBinding((LinearLayout) rootView, knowledgeList,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
