/*
 * Binds each BuyServiceInfo to one row of a purchase-choice list, and the layout depends on the
 * constructor mode. Mode 6 shows a fixed duration label, puts the item name in the price slot and
 * hides the old price. Any other mode shows the discounted price beside the struck-through
 * original. The row background always follows the item's isChoose flag.
 */
package app.ui.adapter

import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.BuyServiceInfo

class BuyCloudChooseAdapter (val mode:Int): BaseQuickAdapter<BuyServiceInfo, BaseViewHolder>(R.layout.adapter_buy_cloud_choose) {
    override fun convert(holder: BaseViewHolder, item: BuyServiceInfo) {
        if (mode == 6) {
            holder.setText(R.id.tv_name, "服务时长")
            holder.setText(R.id.tv_price, item.name)
            holder.setGone(R.id.tv_old_price, true)
        } else {
            holder.setText(R.id.tv_name, item.name)
            // Each null field counts as 0.0 before subtracting, so price 99.0 with deduction 10.0
            // shows "¥ 89.0".
            holder.setText(R.id.tv_price, "¥ ${(item.price?:0.0)-(item.deductionAmount?:0.0)}")
            holder.setGone(R.id.tv_old_price, false)
            holder.setText(R.id.tv_old_price, "¥ ${item.price?:0}")
            // Assigning flags replaces every other paint flag with strike-through alone.
            holder.getView<TextView>(R.id.tv_old_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        }
        if (item.isChoose) {
            holder.setBackgroundResource(R.id.ll_root, R.drawable.bg_r_10_main_2)
        } else {
            holder.setBackgroundResource(R.id.ll_root, R.drawable.bg_white_r_10)
        }
    }
}
