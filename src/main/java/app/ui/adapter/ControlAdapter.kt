/*
 * Binds each smart cloud-control plan to a one-line item_tab_rec_delete row.
 */
package app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.SmartCloudListInfoItem
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 智能云控方案列表：方案名和使用中的大棚数
 */
class ControlAdapter : BaseQuickAdapter<SmartCloudListInfoItem, BaseViewHolder>(R.layout.item_tab_rec_delete) {
    override fun convert(holder: BaseViewHolder, item: SmartCloudListInfoItem) {
        // Name and count are joined in one string: a plan named A used by 3 greenhouses reads
        // A(3个大棚正在使用).
        holder.setText(R.id.tv_tab, "${item.intelligentSchemeName}(${item.greenhouseCount}个大棚正在使用)")
    }
}
