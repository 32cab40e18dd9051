/*
 * Lists buy/sell entries with name and description, and registers the row root as a child-click
 * target so taps reach the adapter's child-click listener.
 */
package app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.BuySellInfo
import com.chad.library.adapter.base.BaseQuickAdapter

class BuySellInfoAdapter : BaseQuickAdapter<BuySellInfo, BaseViewHolder>(R.layout.item_buy_sell_info1){
    init {
        addChildClickViewIds(R.id.ll_root)
    }

    override fun convert(holder: BaseViewHolder, item: BuySellInfo) {
        holder.setText(R.id.tv_name,item.name).setText(R.id.tv_desc,item.desc)
    }
}
