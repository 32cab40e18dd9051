/*
 * Shows each GoodsInfo's name and fac_name in the adapter_ny row, with nulls shown as empty text,
 * and reports ll_root taps through the child-click listener.
 */
package app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.GoodsInfo
import com.chad.library.adapter.base.BaseQuickAdapter

class GoodsAdapter : BaseQuickAdapter<GoodsInfo, BaseViewHolder>(R.layout.adapter_ny) {

    init {
        addChildClickViewIds(R.id.ll_root)
    }

    override fun convert(holder: BaseViewHolder, item: GoodsInfo) {
        holder.setText(R.id.tv_name,item.name?:"")
            .setText(R.id.tv_desc,item.fac_name?:"")

    }

}
