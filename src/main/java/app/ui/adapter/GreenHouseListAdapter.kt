/*
 * Binds each GreenhouseSelect to one adapter_green_house row, writing only its greenhouseName into
 * tv_name; no click ids are registered here.
 */
package app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.GreenhouseSelect

/**
 * 大棚选择列表：每行显示大棚名称
 */
class GreenHouseListAdapter : BaseQuickAdapter<GreenhouseSelect, BaseViewHolder>(R.layout.adapter_green_house) {
    override fun convert(holder: BaseViewHolder, item: GreenhouseSelect) {
        holder.setText(R.id.tv_name, item.greenhouseName)
    }
}
