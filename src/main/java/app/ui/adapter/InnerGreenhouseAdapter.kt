/*
 * Shows each controller greenhouse name after a middle-dot separator; a null name leaves just the
 * separator.
 */
package app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.ControllerGreenhouse
import com.chad.library.adapter.base.BaseQuickAdapter

class InnerGreenhouseAdapter : BaseQuickAdapter<ControllerGreenhouse, BaseViewHolder>(R.layout.item_inner_gh) {
    override fun convert(holder: BaseViewHolder, item: ControllerGreenhouse) {
        holder.setText(R.id.tv_flex," · "+(item.greenhouseName ?: ""))
    }
}
