/*
 * Binds HotSell rows to an image, a name, a money price and a points price, and reports taps on
 * ll_root as child clicks.
 */
package app.ui.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.HotSell
import com.chad.library.adapter.base.BaseQuickAdapter

class HotSellAdapter : BaseQuickAdapter<HotSell, BaseViewHolder>(R.layout.item_hot_sell) {
    init {
        addChildClickViewIds(
            R.id.ll_root
        )
    }
    override fun convert(holder: BaseViewHolder, item: HotSell) {
        holder.setImageResource(R.id.iv_img,item.img)
            .setText(R.id.tv_name, item.name)
            .setText(R.id.tv_old_price, "${item.oldPrice}元+ ")
            .setText(R.id.tv_jf_price, "${item.jfPrice}积分")

       val tvOldPrice = holder.getView<TextView>(R.id.tv_old_price)
       // The label's original colours are cached in a view tag on first bind, so a recycled row
       // can return to them after showing the red 获得 variant.
       val defaultColors = (tvOldPrice.getTag(R.id.tv_old_price) as? ColorStateList)
           ?: tvOldPrice.textColors.also { tvOldPrice.setTag(R.id.tv_old_price, it) }
       // showGet rewrites the price text set in the chain above.
       if (item.showGet){
           holder.setText(R.id.tv_old_price, "获得${item.oldPrice}元+")

           holder.setTextColor(R.id.tv_old_price, Color.parseColor("#D42800"))

       }else{
           holder.setText(R.id.tv_old_price, "${item.oldPrice}元+ ")
           tvOldPrice.setTextColor(defaultColors)
       }
    }
}
