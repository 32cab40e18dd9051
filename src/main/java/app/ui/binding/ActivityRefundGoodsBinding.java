/*
 * Wraps the refund-goods layout in an object that holds one typed reference to each of its twelve
 * named views, plus the FrameLayout root. Callers get an instance through inflate, which builds
 * the view tree and hands it to bind, or by calling bind directly on a tree they already have. All
 * lookups and checks happen in bind. Because the lookups run once and the fields are final, the
 * object can be kept and its fields read many times without searching the tree again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.evbedor.app.R;

public final class ActivityRefundGoodsBinding implements ViewBinding {
   /**
    * The layout's top-level view. It is private and exposed only through getRoot, which returns it
    * typed as a FrameLayout rather than a plain View.
    */
   @NonNull
   private final FrameLayout rootView;
   @NonNull
   public final MaterialButton btnSave;
   @NonNull
   public final EditText etDesc;
   @NonNull
   public final EditText etPrice;
   @NonNull
   public final ImageView ivGoods;
   @NonNull
   public final LinearLayout llType;
   @NonNull
   public final RecyclerView recImg;
   @NonNull
   public final TextView tvCount;
   @NonNull
   public final TextView tvGoodsGg;
   @NonNull
   public final TextView tvGoodsName;
   @NonNull
   public final TextView tvPrice;
   @NonNull
   public final TextView tvShopName;
   @NonNull
   public final TextView tvType;

   /**
    * Private, so instances come only from bind, which has already checked that every argument was
    * found and is non-null.
    */
   private ActivityRefundGoodsBinding(@NonNull FrameLayout rootView,
       @NonNull MaterialButton btnSave, @NonNull EditText etDesc, @NonNull EditText etPrice,
       @NonNull ImageView ivGoods, @NonNull LinearLayout llType,
       @NonNull RecyclerView recImg, @NonNull TextView tvCount, @NonNull TextView tvGoodsGg,
       @NonNull TextView tvGoodsName, @NonNull TextView tvPrice,
       @NonNull TextView tvShopName, @NonNull TextView tvType) {
      this.rootView = rootView;
      this.btnSave = btnSave;
      this.etDesc = etDesc;
      this.etPrice = etPrice;
      this.ivGoods = ivGoods;
      this.llType = llType;
      this.recImg = recImg;
      this.tvCount = tvCount;
      this.tvGoodsGg = tvGoodsGg;
      this.tvGoodsName = tvGoodsName;
      this.tvPrice = tvPrice;
      this.tvShopName = tvShopName;
      this.tvType = tvType;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityRefundGoodsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityRefundGoodsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attachToParent false lets the parent produce LayoutParams for the
      // root, while the next step decides whether to attach it. If attachToParent is true, parent
      // must not be null, or addView fails.
      View root = inflater.inflate(R.layout.activity_refund_goods, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static ActivityRefundGoodsBinding bind(@NonNull View rootView) {
      // id holds the last looked-up view id so a missing view can be reported by name.
      int id;
      // Each lookup that returns null breaks out of this labeled block with id still holding that
      // view's id and skips the return, so the code after the block runs only on failure. Because
      // the lookups run in a fixed order, if btn_save and tv_type were both absent, the message
      // would name btn_save.
      missingId: {
        id = R.id.btn_save;
        // findViewById is generic, so its result is cast to MaterialButton on assignment. A view
        // of another class under this id throws ClassCastException before the null check is
        // reached.
        MaterialButton btnSave = rootView.findViewById(id);
        if (btnSave == null) {
          break missingId;
        }

        id = R.id.et_desc;
        EditText etDesc = rootView.findViewById(id);
        if (etDesc == null) {
          break missingId;
        }

        id = R.id.et_price;
        EditText etPrice = rootView.findViewById(id);
        if (etPrice == null) {
          break missingId;
        }

        id = R.id.iv_goods;
        ImageView ivGoods = rootView.findViewById(id);
        if (ivGoods == null) {
          break missingId;
        }

        id = R.id.ll_type;
        LinearLayout llType = rootView.findViewById(id);
        if (llType == null) {
          break missingId;
        }

        id = R.id.rec_img;
        RecyclerView recImg = rootView.findViewById(id);
        if (recImg == null) {
          break missingId;
        }

        id = R.id.tv_count;
        TextView tvCount = rootView.findViewById(id);
        if (tvCount == null) {
          break missingId;
        }

        id = R.id.tv_goods_gg;
        TextView tvGoodsGg = rootView.findViewById(id);
        if (tvGoodsGg == null) {
          break missingId;
        }

        id = R.id.tv_goods_name;
        TextView tvGoodsName = rootView.findViewById(id);
        if (tvGoodsName == null) {
          break missingId;
        }

        id = R.id.tv_price;
        TextView tvPrice = rootView.findViewById(id);
        if (tvPrice == null) {
          break missingId;
        }

        id = R.id.tv_shop_name;
        TextView tvShopName = rootView.findViewById(id);
        if (tvShopName == null) {
          break missingId;
        }

        id = R.id.tv_type;
        TextView tvType = rootView.findViewById(id);
        if (tvType == null) {
          break missingId;
        }

        // Even when all twelve ids are found, this cast throws ClassCastException if the tree's
        // root is not a FrameLayout.
        return new ActivityRefundGoodsBinding((FrameLayout) rootView, btnSave, etDesc, etPrice, ivGoods, llType, recImg, tvCount, tvGoodsGg, tvGoodsName, tvPrice, tvShopName, tvType);
      }
      // getResourceName turns the numeric id into its package:type/entry name, and that name goes
      // into the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
