/*
 * Shows each Sku as a selectable chip in item_sku_goods. tv_flex is both the label and the
 * registered child-click target.
 */
package app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.Sku

class SkuAdapter : BaseQuickAdapter<Sku, BaseViewHolder>(R.layout.item_sku_goods) {
    init {
        addChildClickViewIds(R.id.tv_flex)
    }

    override fun convert(holder: BaseViewHolder, item: Sku) {
        holder.setText(R.id.tv_flex, item.attrSymbolName)
        // The text colour and background both follow isChoose. A chosen Sku shows white on
        // bg_week_1, and any other shows black on bg_week_0, so toggling isChoose and rebinding
        // swaps the chip's look.
        holder.setTextColorRes(R.id.tv_flex, if (item.isChoose) R.color.white else R.color.black)
        holder.setBackgroundResource(
            R.id.tv_flex,
            if (item.isChoose) R.drawable.bg_week_1 else R.drawable.bg_week_0
        )
    }
}
