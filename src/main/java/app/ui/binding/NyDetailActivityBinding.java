/*
 * Wraps the ny_detail_activity layout, a LinearLayout root holding two LinearLayouts, three
 * RecyclerViews and a SmartRefreshLayout, all exposed as final fields. Both inflate overloads end
 * in bind, which can also be used on an existing root. bind looks up the six children by id in a
 * fixed order. If any is absent, it throws NullPointerException naming the first missing id's
 * resource. The holder is built only when all six are found.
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

public final class NyDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout jlContainer;

  @NonNull
  public final LinearLayout yxContainer;

  @NonNull
  public final RecyclerView detailList;

  @NonNull
  public final RecyclerView infoList;

  @NonNull
  public final RecyclerView yxList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Private; reached only through bind, after all six children have been found and non-null.
   */
  private NyDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout jlContainer, @NonNull LinearLayout yxContainer,
      @NonNull RecyclerView detailList, @NonNull RecyclerView infoList,
      @NonNull RecyclerView yxList, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.jlContainer = jlContainer;
    this.yxContainer = yxContainer;
    this.detailList = detailList;
    this.infoList = infoList;
    this.yxList = yxList;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NyDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NyDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's own root instead of parent, so bind
    // receives the right view; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.ny_detail_activity, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NyDetailActivityBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Order is ll_jl, ll_yx, rec_detail, rec_info, rec_yx, smart. A layout missing both rec_info
    // and smart therefore reports rec_info, because the block exits at the first failed check.
    missingId: {
      id = R.id.ll_jl;
      LinearLayout jlContainer = (LinearLayout) rootView.findViewById(id);
      if (jlContainer == null) {
        break missingId;
      }

      id = R.id.ll_yx;
      LinearLayout yxContainer = (LinearLayout) rootView.findViewById(id);
      if (yxContainer == null) {
        break missingId;
      }

      id = R.id.rec_detail;
      RecyclerView detailList = (RecyclerView) rootView.findViewById(id);
      if (detailList == null) {
        break missingId;
      }

      id = R.id.rec_info;
      RecyclerView infoList = (RecyclerView) rootView.findViewById(id);
      if (infoList == null) {
        break missingId;
      }

      id = R.id.rec_yx;
      RecyclerView yxList = (RecyclerView) rootView.findViewById(id);
      if (yxList == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes last, so a root of another type that has all six ids
      // still fails with ClassCastException.
      return new NyDetailActivityBinding((LinearLayout) rootView, jlContainer, yxContainer,
          detailList, infoList, yxList, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
