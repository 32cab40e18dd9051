/*
 * Binds the activity_temperature_reporting1 layout, a LinearLayout root with 37 required children,
 * to public final fields. The children come in groups: add and reduce ImageViews and a max
 * TextView for each index from 1 to 8, then five LinearLayouts, five SwitchButtons and three more
 * TextViews. inflate builds the tree and hands its root to bind, which looks up every child by ID
 * in a fixed order. bind stops at the first absent child and throws an exception that names it.
 * Only when all are found does it call the private constructor, so each field of a built binding
 * is non-null and never reassigned.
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
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.view.SwitchButton;

public final class TemperatureReportingBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * First of sixteen ImageViews paired by index: iv_N_add and iv_N_reduce for N from 1 to 8.
     * Each pair shares its index with tv_N_max.
     */
    @NonNull
    public final ImageView iv1Add;

    @NonNull
    public final ImageView iv1Reduce;

    @NonNull
    public final ImageView iv2Add;

    @NonNull
    public final ImageView iv2Reduce;

    @NonNull
    public final ImageView iv3Add;

    @NonNull
    public final ImageView iv3Reduce;

    @NonNull
    public final ImageView iv4Add;

    @NonNull
    public final ImageView iv4Reduce;

    @NonNull
    public final ImageView iv5Add;

    @NonNull
    public final ImageView iv5Reduce;

    @NonNull
    public final ImageView iv6Add;

    @NonNull
    public final ImageView iv6Reduce;

    @NonNull
    public final ImageView iv7Add;

    @NonNull
    public final ImageView iv7Reduce;

    @NonNull
    public final ImageView iv8Add;

    @NonNull
    public final ImageView iv8Reduce;

    /**
     * Five LinearLayouts found by the IDs ll_shidu, ll_temp, ll_time, ll_turan_s and ll_turan_w,
     * in that order in bind.
     */
    @NonNull
    public final LinearLayout llShidu;

    @NonNull
    public final LinearLayout llTemp;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final LinearLayout llTuranS;

    @NonNull
    public final LinearLayout llTuranW;

    /**
     * Five SwitchButtons of the custom SwitchButton type, bound from sb_do_3, sb_shidu, sb_temp,
     * sb_turan and sb_turan_s.
     */
    @NonNull
    public final SwitchButton sbDo3;

    @NonNull
    public final SwitchButton sbShidu;

    @NonNull
    public final SwitchButton sbTemp;

    @NonNull
    public final SwitchButton sbTuran;

    @NonNull
    public final SwitchButton sbTuranS;

    /**
     * tv_1_max through tv_8_max, one per index shared with the add and reduce image pairs.
     */
    @NonNull
    public final TextView tv1Max;

    @NonNull
    public final TextView tv2Max;

    @NonNull
    public final TextView tv3Max;

    @NonNull
    public final TextView tv4Max;

    @NonNull
    public final TextView tv5Max;

    @NonNull
    public final TextView tv6Max;

    @NonNull
    public final TextView tv7Max;

    @NonNull
    public final TextView tv8Max;

    /**
     * tvDo1 and tvDo2 come from tv_do_1 and tv_do_2. There is no TextView for index 3; the ID
     * sb_do_3 belongs to a SwitchButton.
     */
    @NonNull
    public final TextView tvDo1;

    @NonNull
    public final TextView tvDo2;

    /**
     * Last child looked up in bind, so its ID appears in the exception only when all 36 others
     * were found.
     */
    @NonNull
    public final TextView tvTime;

    /**
     * Takes 38 views, the root first and then the children in the same order bind finds them.
     * Positions decide which view lands in which field, and many parameters share a type.
     * Reordering either list would therefore bind views to the wrong fields without a compile
     * error.
     */
    private TemperatureReportingBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1Add,
            @NonNull ImageView iv1Reduce, @NonNull ImageView iv2Add,
            @NonNull ImageView iv2Reduce, @NonNull ImageView iv3Add,
            @NonNull ImageView iv3Reduce, @NonNull ImageView iv4Add,
            @NonNull ImageView iv4Reduce, @NonNull ImageView iv5Add,
            @NonNull ImageView iv5Reduce, @NonNull ImageView iv6Add,
            @NonNull ImageView iv6Reduce, @NonNull ImageView iv7Add,
            @NonNull ImageView iv7Reduce, @NonNull ImageView iv8Add,
            @NonNull ImageView iv8Reduce, @NonNull LinearLayout llShidu,
            @NonNull LinearLayout llTemp, @NonNull LinearLayout llTime,
            @NonNull LinearLayout llTuranS, @NonNull LinearLayout llTuranW,
            @NonNull SwitchButton sbDo3, @NonNull SwitchButton sbShidu,
            @NonNull SwitchButton sbTemp, @NonNull SwitchButton sbTuran,
            @NonNull SwitchButton sbTuranS, @NonNull TextView tv1Max,
            @NonNull TextView tv2Max, @NonNull TextView tv3Max, @NonNull TextView tv4Max,
            @NonNull TextView tv5Max, @NonNull TextView tv6Max, @NonNull TextView tv7Max,
            @NonNull TextView tv8Max, @NonNull TextView tvDo1, @NonNull TextView tvDo2,
            @NonNull TextView tvTime) {
      this.rootView = rootView;
      this.iv1Add = iv1Add;
      this.iv1Reduce = iv1Reduce;
      this.iv2Add = iv2Add;
      this.iv2Reduce = iv2Reduce;
      this.iv3Add = iv3Add;
      this.iv3Reduce = iv3Reduce;
      this.iv4Add = iv4Add;
      this.iv4Reduce = iv4Reduce;
      this.iv5Add = iv5Add;
      this.iv5Reduce = iv5Reduce;
      this.iv6Add = iv6Add;
      this.iv6Reduce = iv6Reduce;
      this.iv7Add = iv7Add;
      this.iv7Reduce = iv7Reduce;
      this.iv8Add = iv8Add;
      this.iv8Reduce = iv8Reduce;
      this.llShidu = llShidu;
      this.llTemp = llTemp;
      this.llTime = llTime;
      this.llTuranS = llTuranS;
      this.llTuranW = llTuranW;
      this.sbDo3 = sbDo3;
      this.sbShidu = sbShidu;
      this.sbTemp = sbTemp;
      this.sbTuran = sbTuran;
      this.sbTuranS = sbTuranS;
      this.tv1Max = tv1Max;
      this.tv2Max = tv2Max;
      this.tv3Max = tv3Max;
      this.tv4Max = tv4Max;
      this.tv5Max = tv5Max;
      this.tv6Max = tv6Max;
      this.tv7Max = tv7Max;
      this.tv8Max = tv8Max;
      this.tvDo1 = tvDo1;
      this.tvDo2 = tvDo2;
      this.tvTime = tvTime;
    }

    /**
     * Returns the root passed to bind, the same view the inflate methods created.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static TemperatureReportingBinding inflate(@NonNull LayoutInflater inflater) {
      // Same as calling the three-argument form with a null parent and attachToParent false.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static TemperatureReportingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false keeps inflate's return value as the layout's own root, which bind must cast
      // to LinearLayout; the parent only supplies layout params. If attachToParent is true, parent
      // has to be non-null or addView throws NullPointerException.
      View root = inflater.inflate(R.layout.activity_temperature_reporting1, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static TemperatureReportingBinding bind(@NonNull View rootView) {
      // A missing view breaks out to the exception below.
      int id;
      missingId: {
        // Lookups run in field order: the eight add/reduce pairs, then the layouts, the switches
        // and the text views. findViewById searches the root and its descendants.
        id = R.id.iv_1_add;
        ImageView iv1Add = rootView.findViewById(id);
        if (iv1Add == null) {
          break missingId;
        }

        id = R.id.iv_1_reduce;
        ImageView iv1Reduce = rootView.findViewById(id);
        if (iv1Reduce == null) {
          break missingId;
        }

        id = R.id.iv_2_add;
        ImageView iv2Add = rootView.findViewById(id);
        if (iv2Add == null) {
          break missingId;
        }

        id = R.id.iv_2_reduce;
        ImageView iv2Reduce = rootView.findViewById(id);
        if (iv2Reduce == null) {
          break missingId;
        }

        id = R.id.iv_3_add;
        ImageView iv3Add = rootView.findViewById(id);
        if (iv3Add == null) {
          break missingId;
        }

        id = R.id.iv_3_reduce;
        ImageView iv3Reduce = rootView.findViewById(id);
        if (iv3Reduce == null) {
          break missingId;
        }

        id = R.id.iv_4_add;
        ImageView iv4Add = rootView.findViewById(id);
        if (iv4Add == null) {
          break missingId;
        }

        id = R.id.iv_4_reduce;
        ImageView iv4Reduce = rootView.findViewById(id);
        if (iv4Reduce == null) {
          break missingId;
        }

        id = R.id.iv_5_add;
        ImageView iv5Add = rootView.findViewById(id);
        if (iv5Add == null) {
          break missingId;
        }

        id = R.id.iv_5_reduce;
        ImageView iv5Reduce = rootView.findViewById(id);
        if (iv5Reduce == null) {
          break missingId;
        }

        // Within a pair, add is tried before reduce, so if both iv_6 IDs are absent the message
        // names iv_6_add.
        id = R.id.iv_6_add;
        ImageView iv6Add = rootView.findViewById(id);
        if (iv6Add == null) {
          break missingId;
        }

        id = R.id.iv_6_reduce;
        ImageView iv6Reduce = rootView.findViewById(id);
        if (iv6Reduce == null) {
          break missingId;
        }

        id = R.id.iv_7_add;
        ImageView iv7Add = rootView.findViewById(id);
        if (iv7Add == null) {
          break missingId;
        }

        id = R.id.iv_7_reduce;
        ImageView iv7Reduce = rootView.findViewById(id);
        if (iv7Reduce == null) {
          break missingId;
        }

        id = R.id.iv_8_add;
        ImageView iv8Add = rootView.findViewById(id);
        if (iv8Add == null) {
          break missingId;
        }

        id = R.id.iv_8_reduce;
        ImageView iv8Reduce = rootView.findViewById(id);
        if (iv8Reduce == null) {
          break missingId;
        }

        // By this point all sixteen ImageViews are found, so a failure from here on names a
        // layout, switch or text view ID.
        id = R.id.ll_shidu;
        LinearLayout llShidu = rootView.findViewById(id);
        if (llShidu == null) {
          break missingId;
        }

        id = R.id.ll_temp;
        LinearLayout llTemp = rootView.findViewById(id);
        if (llTemp == null) {
          break missingId;
        }

        id = R.id.ll_time;
        LinearLayout llTime = rootView.findViewById(id);
        if (llTime == null) {
          break missingId;
        }

        id = R.id.ll_turan_s;
        LinearLayout llTuranS = rootView.findViewById(id);
        if (llTuranS == null) {
          break missingId;
        }

        id = R.id.ll_turan_w;
        LinearLayout llTuranW = rootView.findViewById(id);
        if (llTuranW == null) {
          break missingId;
        }

        // Each lookup assigns to the declared type, so a view of another class under this ID fails
        // with ClassCastException instead of the missing-view message.
        id = R.id.sb_do_3;
        SwitchButton sbDo3 = rootView.findViewById(id);
        if (sbDo3 == null) {
          break missingId;
        }

        id = R.id.sb_shidu;
        SwitchButton sbShidu = rootView.findViewById(id);
        if (sbShidu == null) {
          break missingId;
        }

        id = R.id.sb_temp;
        SwitchButton sbTemp = rootView.findViewById(id);
        if (sbTemp == null) {
          break missingId;
        }

        id = R.id.sb_turan;
        SwitchButton sbTuran = rootView.findViewById(id);
        if (sbTuran == null) {
          break missingId;
        }

        id = R.id.sb_turan_s;
        SwitchButton sbTuranS = rootView.findViewById(id);
        if (sbTuranS == null) {
          break missingId;
        }

        // tv_1_max to tv_8_max follow in index order, so a layout missing both tv_3_max and
        // tv_5_max reports tv_3_max.
        id = R.id.tv_1_max;
        TextView tv1Max = rootView.findViewById(id);
        if (tv1Max == null) {
          break missingId;
        }

        id = R.id.tv_2_max;
        TextView tv2Max = rootView.findViewById(id);
        if (tv2Max == null) {
          break missingId;
        }

        id = R.id.tv_3_max;
        TextView tv3Max = rootView.findViewById(id);
        if (tv3Max == null) {
          break missingId;
        }

        id = R.id.tv_4_max;
        TextView tv4Max = rootView.findViewById(id);
        if (tv4Max == null) {
          break missingId;
        }

        id = R.id.tv_5_max;
        TextView tv5Max = rootView.findViewById(id);
        if (tv5Max == null) {
          break missingId;
        }

        id = R.id.tv_6_max;
        TextView tv6Max = rootView.findViewById(id);
        if (tv6Max == null) {
          break missingId;
        }

        id = R.id.tv_7_max;
        TextView tv7Max = rootView.findViewById(id);
        if (tv7Max == null) {
          break missingId;
        }

        id = R.id.tv_8_max;
        TextView tv8Max = rootView.findViewById(id);
        if (tv8Max == null) {
          break missingId;
        }

        id = R.id.tv_do_1;
        TextView tvDo1 = rootView.findViewById(id);
        if (tvDo1 == null) {
          break missingId;
        }

        id = R.id.tv_do_2;
        TextView tvDo2 = rootView.findViewById(id);
        if (tvDo2 == null) {
          break missingId;
        }

        id = R.id.tv_time;
        TextView tvTime = rootView.findViewById(id);
        if (tvTime == null) {
          break missingId;
        }

        // Reached only after all 37 lookups succeed. The cast to LinearLayout happens here, so a
        // root of another type fails only after every child was found.
        return new TemperatureReportingBinding((LinearLayout) rootView, iv1Add, iv1Reduce, iv2Add,
            iv2Reduce, iv3Add, iv3Reduce, iv4Add, iv4Reduce, iv5Add, iv5Reduce, iv6Add, iv6Reduce,
            iv7Add, iv7Reduce, iv8Add, iv8Reduce, llShidu, llTemp, llTime, llTuranS, llTuranW,
            sbDo3, sbShidu, sbTemp, sbTuran, sbTuranS, tv1Max, tv2Max, tv3Max, tv4Max, tv5Max,
            tv6Max, tv7Max, tv8Max, tvDo1, tvDo2, tvTime);
      }
      // getResourceName turns the integer id into its package:type/entry name. If iv_1_add itself
      // is missing, id still holds that first value.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
