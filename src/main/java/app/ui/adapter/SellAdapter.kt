/*
 * Each string becomes one item_flex_tag row, its text set through BaseViewHolder.setText on the
 * view with id iv_img.
 */
package app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R

/**
 * 出售详情的备注标签：每项一段文字
 */
class SellAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_flex_tag) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.iv_img, item)
    }
}
