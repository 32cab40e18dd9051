/*
 * Shows the goods lines of a shop order: image, name, parameter name, formatted price and
 * quantity. It also shows or hides a single refund button, tv_tk, whose click is reported through
 * the child-click listener. Whether the button appears, and which of its two texts it shows,
 * depends on target, refundStatus and status.
 */
package app.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.ShopGoodsOrderDetail

import app.image.GlideHelper
import app.common.formatFloat

import com.chad.library.adapter.base.BaseQuickAdapter

class ShopOrderDetailAdapter : BaseQuickAdapter<ShopGoodsOrderDetail, BaseViewHolder>(R.layout.adapter_shop_order_detail) {
    init {
        addChildClickViewIds(R.id.tv_tk)
    }
    override fun convert(holder: BaseViewHolder, item: ShopGoodsOrderDetail) {
        GlideHelper.withContext(context).load(item.goodsMainImg).into(holder.getView<ImageView>(R.id.iv_goods))
        holder.setText(R.id.tv_goods_name,item.goodsName)
        holder.setText(R.id.tv_goods_gg,item.goodsParamName)
        holder.setText(R.id.tv_price,"¥ " + item.buyPrice.formatFloat())
        holder.setText(R.id.tv_count,"x " + item.buyNum)
        // target 2 always hides the button. With refundStatus 0 it is hidden for status 0 or 4 and
        // otherwise shows the first text, so status 3 shows it. With any other refundStatus it is
        // hidden only for status 0 and otherwise shows the second text, so refundStatus 1 with
        // status 4 shows it.
        if (item.target == 2){
            holder.setGone(R.id.tv_tk,true)
        }else if (item.refundStatus == 0){
            if (item.status == 0 || item.status == 4){
                holder.setGone(R.id.tv_tk,true)
            }else{
                holder.setGone(R.id.tv_tk,false)
                holder.setText(R.id.tv_tk,"申请退款")
            }
        }else{
            if (item.status == 0){
                holder.setGone(R.id.tv_tk,true)
            }else {
                holder.setGone(R.id.tv_tk, false)
                holder.setText(R.id.tv_tk, "退款详情")
            }
        }
    }
}
