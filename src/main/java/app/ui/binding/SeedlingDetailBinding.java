/*
 * Binds the activity_seedling_detail layout, whose root is a LinearLayout, to sixteen child views:
 * eleven text views, an image, two LinearLayouts, a RecyclerView and a SmartRefreshLayout. inflate
 * creates the tree, optionally adds it to a parent, and hands it to bind. bind resolves the
 * children by id in an order that differs from the field order; the first id that returns null
 * ends the search and is reported through a NullPointerException carrying its resource name, so a
 * binding is never half-filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SeedlingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView dh;

  @NonNull
  public final LinearLayout dhLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView hot;

  @NonNull
  public final TextView jj;

  @NonNull
  public final LinearLayout kfLayout;

  @NonNull
  public final TextView ml;

  @NonNull
  public final TextView ms;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView recImg;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView zmgg;

  /**
   * Eleven parameters share the TextView type, so swapping two of them still compiles and binds
   * the wrong views; arguments must follow this declaration order.
   */
  private SeedlingDetailBinding(@NonNull LinearLayout root,
      @NonNull TextView address, @NonNull TextView dh, @NonNull LinearLayout dhLayout,
      @NonNull ImageView img, @NonNull TextView hot, @NonNull TextView jj,
      @NonNull LinearLayout kfLayout, @NonNull TextView ml, @NonNull TextView ms,
      @NonNull TextView name, @NonNull TextView phone, @NonNull TextView price,
      @NonNull RecyclerView recImg, @NonNull SmartRefreshLayout smart,
      @NonNull TextView time, @NonNull TextView zmgg) {
    this.root = root;
    this.address = address;
    this.dh = dh;
    this.dhLayout = dhLayout;
    this.img = img;
    this.hot = hot;
    this.jj = jj;
    this.kfLayout = kfLayout;
    this.ml = ml;
    this.ms = ms;
    this.name = name;
    this.phone = phone;
    this.price = price;
    this.recImg = recImg;
    this.smart = smart;
    this.time = time;
    this.zmgg = zmgg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SeedlingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeedlingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are used at inflation; attaching, when requested, is done by
    // addView below.
    View root = inflater.inflate(R.layout.activity_seedling_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeedlingDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical id order, so if both tv_hot and tv_zmgg are absent the error
    // names tv_hot, because the block is left at the first null.
    missingId: {
      id = R.id.iv_img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_dh;
      LinearLayout dhLayout = rootView.findViewById(id);
      if (dhLayout == null) {
        break missingId;
      }

      id = R.id.ll_kf;
      LinearLayout kfLayout = rootView.findViewById(id);
      if (kfLayout == null) {
        break missingId;
      }

      id = R.id.rec_img;
      RecyclerView recImg = rootView.findViewById(id);
      if (recImg == null) {
        break missingId;
      }

      // The same R.id.smart id is used in AddressControllerActivityBinding; this does not clash
      // because findViewById searches only within rootView's own tree.
      id = R.id.smart;
      SmartRefreshLayout smart = rootView.findViewById(id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_dh;
      TextView dh = rootView.findViewById(id);
      if (dh == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView hot = rootView.findViewById(id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.tv_jj;
      TextView jj = rootView.findViewById(id);
      if (jj == null) {
        break missingId;
      }

      id = R.id.tv_ml;
      TextView ml = rootView.findViewById(id);
      if (ml == null) {
        break missingId;
      }

      id = R.id.tv_ms;
      TextView ms = rootView.findViewById(id);
      if (ms == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_zmgg;
      TextView zmgg = rootView.findViewById(id);
      if (zmgg == null) {
        break missingId;
      }

      // The root is cast only here, after all sixteen lookups succeeded, so a root that is not a
      // LinearLayout surfaces as ClassCastException rather than the missing-view error.
      return new SeedlingDetailBinding((LinearLayout) rootView, address, dh, dhLayout, img, hot,
          jj, kfLayout, ml, ms, name, phone, price, recImg, smart, time, zmgg);
    }
    // getResources on the root view resolves the int id back to its name, for example one ending
    // in id/tv_zmgg when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
