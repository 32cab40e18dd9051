/*
 * Binds Coupon rows in two styles chosen by the constructor's showType. With SHOW_DETAIL, each row
 * is drawn in full colour or greyed out depending on whether the coupon carries a reason, and that
 * reason replaces the coupon's rule text; any other showType renders the rule text without the
 * grey effect. Both paths show the threshold, the price, the coupon kind and a validity line
 * picked from validityType. Taps on tv_get are reported through the adapter's child click
 * listener.
 */
package app.ui.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.Coupon
import app.common.formatFloat
import app.common.formatTime
import com.chad.library.adapter.base.BaseQuickAdapter

class CouponAdapter2(private val showType:Int) : BaseQuickAdapter<Coupon, BaseViewHolder>(R.layout.item_yhj) {

    init {
        addChildClickViewIds(
            R.id.tv_get,
        )
    }


    override fun convert(holder: BaseViewHolder, item: Coupon) {
        // Saturation 1 leaves colours unchanged and 0 turns the row grey; the layer paint is set
        // in both branches because rows are recycled and would otherwise keep the filter of an
        // earlier coupon.
        if (showType== SHOW_DETAIL){
            val rootView=   holder.getView<LinearLayout>(R.id.ll_root)
            // 不可用的券显示为灰色
            if (item.reason.isNullOrEmpty()) {
                val paint = Paint()
                val colorMatrix = ColorMatrix()
                colorMatrix.setSaturation(1f)
                paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
                rootView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
            }else{
                val paint = Paint()
                val colorMatrix = ColorMatrix()
                colorMatrix.setSaturation(0f)
                paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
                rootView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
            }

            holder.setText(R.id.tv_tj,"满${item.fullAmount}使用")
            // Type 1, the same value as TYPE_REDUCTION, is a fixed amount off shown as a price;
            // every other type is treated as a discount, and amount is shown followed by 折.
            if (item.type==1){
                holder.setText(R.id.tv_price,"¥${item.amount.formatFloat()}")

                holder.setText(R.id.tv_type,"满减卷")
                if (item.reason.isNullOrEmpty()){
                    holder.setText(R.id.tv_name,"满${item.fullAmount}减${item.amount.formatFloat()}")
                }else{
                    holder.setText(R.id.tv_name,"不可用原因:${item.reason}")
                }

            }else{
                holder.setText(R.id.tv_price,item.amount.formatFloat().toString()+"折")

                holder.setText(R.id.tv_type,"折扣券")
                if (item.reason.isNullOrEmpty()){
                    holder.setText(R.id.tv_name,"满${item.fullAmount}打${item.amount.formatFloat()}折")
                }else{
                    holder.setText(R.id.tv_name,"不可用原因:${item.reason}")
                }

            }
            // 1 means permanent, 2 shows validityDays with 0 when it is null, and 3 shows the
            // begin and end dates; other values leave tv_time untouched.
            if (item.validityType==1){
                holder.setText(R.id.tv_time,"未使用前 永久有效")

            }else if (item.validityType==2){
                holder.setText(R.id.tv_time,"未使用前 ${item.validityDays?:0}")
            }else if (item.validityType==3){
                holder.setText(R.id.tv_time,"${item.beginDate.formatTime()} 至 ${item.endDate.formatTime()} 内有效")
            }
        }else{
            holder.setText(R.id.tv_tj,"满${item.fullAmount}使用")
            if (item.type==1){
                holder.setText(R.id.tv_price,"¥${item.amount.formatFloat()}")

                holder.setText(R.id.tv_type,"满减卷")
                holder.setText(R.id.tv_name,"满${item.fullAmount}减${item.amount.formatFloat()}")
            }else{
                holder.setText(R.id.tv_price,item.amount.formatFloat().toString()+"折")

                holder.setText(R.id.tv_type,"折扣券")
                holder.setText(R.id.tv_name,"满${item.fullAmount}打${item.amount.formatFloat()}折")
            }

            if (item.validityType==1){
                holder.setText(R.id.tv_time,"未使用前 永久有效")

            }else if (item.validityType==2){
                holder.setText(R.id.tv_time,"未使用前 ${item.validityDays?:0}")
            }else if (item.validityType==3){
                holder.setText(R.id.tv_time,"${item.beginDate.formatTime()} 至 ${item.endDate.formatTime()} 内有效")
            }
        }

    }


    companion object {
        const val TYPE_REDUCTION = 1

         const val SHOW_DETAIL = 2

    }

}
