/*
 * Lists shop orders as rows with the shop name, the amount paid, a nested list of the ordered
 * goods, and a status label with two action buttons whose text and visibility depend on the order
 * status. Taps on the row, tv_delete and tv_pay arrive as child clicks. Because those two buttons
 * carry different wording per status, a handler has to read the order's status to know which
 * action was tapped. ShopGoodsAdapter binds one goods line inside the nested list.
 */
package app.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.ShopGoodsOrderDetail
import com.evbedor.app.http.api.ShopOderVO
import com.evbedor.app.widget.MultiClickRecyclerView
import app.common.formatFloat
import app.image.GlideHelper

class ShopOrderAdapter : BaseQuickAdapter<ShopOderVO,BaseViewHolder>(R.layout.adapter_shop_order,null) {


    init {
        addChildClickViewIds(R.id.ll_root,R.id.tv_delete,R.id.tv_pay)
    }
    override fun convert(holder: BaseViewHolder, item: ShopOderVO) {
        holder.setText(R.id.tv_shop_name,item.order.shopName)
            .setText(R.id.tv_real_price,"实付款: ¥${item.order.payPrice}")

        // Each bind gives the inner list a fresh LinearLayoutManager and a fresh ShopGoodsAdapter
        // filled from orderDetailList. A recycled row therefore never shows the goods of the order
        // it held before.
        val rec = holder.getView<MultiClickRecyclerView>(R.id.rec_mid)
        rec.layoutManager = LinearLayoutManager(context)
        val adapter =  ShopGoodsAdapter()
        adapter.setList(item.orderDetailList)
        rec.adapter = adapter

        // Only statuses 0 to 4 are handled. Any other value sets nothing here, so a recycled row
        // keeps the label, color and buttons from its previous order.
        when(item.order.status){
            0->{//待支付
                holder.setText(R.id.tv_state,"待支付")
                holder.setTextColor(R.id.tv_state, Color.parseColor("#CC3D26"))
                holder.setText(R.id.tv_delete,"取消订单")
                holder.setText(R.id.tv_pay,"立即支付")
                holder.setGone(R.id.tv_pay,false)
                holder.setGone(R.id.tv_delete,false)
            }
            1->{//待发货
                holder.setText(R.id.tv_state,"待发货")
                holder.setTextColor(R.id.tv_state, Color.parseColor("#CC3D26"))
                holder.setText(R.id.tv_delete,"删除订单")
                holder.setText(R.id.tv_pay,"修改地址")
                holder.setGone(R.id.tv_pay,false)
                holder.setGone(R.id.tv_delete,true)
            }
            2->{//待收货
                holder.setText(R.id.tv_state,"待收货")
                holder.setTextColor(R.id.tv_state, Color.parseColor("#CC3D26"))
                holder.setText(R.id.tv_delete,"查看物流")
                holder.setText(R.id.tv_pay,"确认收货")
                holder.setGone(R.id.tv_pay,false)
                holder.setGone(R.id.tv_delete,false)
            }
            3->{//已完成
                holder.setText(R.id.tv_state,"已完成")
                holder.setTextColor(R.id.tv_state, Color.parseColor("#CC3D26"))
                // Statuses 3 and 4 hide both buttons without resetting their text; the next bind
                // with status 0 to 2 sets that text again.
                holder.setGone(R.id.tv_pay,true)
                holder.setGone(R.id.tv_delete,true)
            }
            4->{//已取消
                holder.setText(R.id.tv_state,"已取消")
                holder.setTextColor(R.id.tv_state, Color.parseColor("#CC3D26"))
                holder.setGone(R.id.tv_pay,true)
                holder.setGone(R.id.tv_delete,true)
            }
        }


    }


    class ShopGoodsAdapter : BaseQuickAdapter<ShopGoodsOrderDetail,BaseViewHolder>(R.layout.adapter_order_shop_goods,null){

        override fun convert(holder: BaseViewHolder, item: ShopGoodsOrderDetail) {

            GlideHelper.withContext(context)
                .load(item.goodsMainImg)
                .into(holder.getView<ImageView>(R.id.iv_goods))
            holder.setText(R.id.tv_goods_name,item.goodsName)
            holder.setText(R.id.tv_goods_gg,item.goodsParamName)
            holder.setText(R.id.tv_price,"¥ "+formatFloat(item.buyPrice))
            holder.setText(R.id.tv_count,"x "+item.buyNum)

        }
    }
}
