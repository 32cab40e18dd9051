/*
 * Binds each warning entry to a one-line row that shows only its greenhouse name after a " · "
 * separator; a null name leaves just the separator.
 */
package app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.AllWarningInfo

class AllWarningInnerAdapter : BaseQuickAdapter<AllWarningInfo, BaseViewHolder>(R.layout.item_inner_gh,null) {
    override fun convert(holder: BaseViewHolder, item: AllWarningInfo) {
        holder.setText(R.id.tv_flex," · "+(item.greenhouseName?:""))
    }
}
