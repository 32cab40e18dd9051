/*
 * Binds an order row with its type name, creation time, order number and total. It then styles the
 * state label and the pay and delete buttons from orderState.
 */
package app.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.OrderInfoVO

class OrderAdapter : BaseQuickAdapter<OrderInfoVO, BaseViewHolder>(R.layout.adapter_order) {

    init {
        // Clicks on the row, the delete view and the pay view all go to the host's child click
        // listener, which tells them apart by view id.
        addChildClickViewIds(R.id.ll_root, R.id.tv_delete, R.id.tv_pay)
    }

    override fun convert(holder: BaseViewHolder, item: OrderInfoVO) {
        holder.setText(R.id.tv_order_name, item.orderTypeName).setText(
            R.id.tv_time, "下单时间: ${item.createTime}"
        ).setText(
            R.id.tv_order_type,"订单编号: ${item.orderNo}"
        ).setText(R.id.tv_real_price,"合计¥${item.actualExpense}")


        // States other than 0, 1, 9 and 10 clear the state text and hide the pay button, so a
        // reused row does not keep its previous state.
        when (item.orderState) {
            //状态-0：已取消
            0 -> {
                // Cancelled orders are shown in grey and offer only the delete action.
                holder.setText(R.id.tv_state,"已取消").setTextColor(R.id.tv_state,  Color.parseColor("#6A6A6A"))
                holder.setText(R.id.tv_delete,"删除订单")
                    .setGone(R.id.tv_pay,true)
            }
            1 -> {
                // Unpaid (state 1) is the only state that shows the pay button.
                holder.setText(R.id.tv_state,"未支付").setTextColor(R.id.tv_state,  Color.parseColor("#CC3D26"))
                holder.setText(R.id.tv_delete,"删除订单").setText(R.id.tv_pay,"立即支付")
                holder.setGone(R.id.tv_pay,false)
            }

            9 -> {
                holder.setText(R.id.tv_state,"已完成").setTextColor(R.id.tv_state,  Color.parseColor("#006ACC"))
                // The pay text is set here, but the button is hidden, so completed orders never
                // show it.
                holder.setText(R.id.tv_delete,"删除订单").setText(R.id.tv_pay,"立即支付")
                holder.setGone(R.id.tv_pay,true)
            }
            10 -> {
                holder.setText(R.id.tv_state,"已退款").setTextColor(R.id.tv_state,  Color.parseColor("#1A7D62"))
                holder.setText(R.id.tv_delete,"删除订单")
                holder.setGone(R.id.tv_pay,true)
            }
            else -> {
                holder.setText(R.id.tv_state,"")
                holder.setGone(R.id.tv_pay,true)
            }
        }
    }
}
