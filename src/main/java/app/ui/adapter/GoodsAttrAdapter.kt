/*
 * Shows each GoodsParam as a name and value pair in one row of an attribute list, with no click
 * registration and no conditional layout.
 */
package app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.GoodsParam

class GoodsAttrAdapter : BaseQuickAdapter<GoodsParam, BaseViewHolder>(R.layout.item_goods_att) {
    override fun convert(holder: BaseViewHolder, item: GoodsParam) {
        holder.setText(R.id.tv_att_name, item.name).setText(R.id.tv_att_value, item.value)
    }
}
