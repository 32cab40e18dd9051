/*
 * Shows warning type tabs by name and copies each item's isSelected flag onto the text view, where
 * selector resources in the layout can react to it.
 */
package app.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.WarningBigTypeInfo

class WarningTypeTabAdapter : BaseQuickAdapter<WarningBigTypeInfo, BaseViewHolder>(R.layout.item_tab_rec) {

    override fun convert(holder: BaseViewHolder, item: WarningBigTypeInfo) {
        holder.setText(R.id.tv_tab, item.warnTypeName)
        (holder.getView(R.id.tv_tab) as TextView).isSelected = item.isSelected
    }

}
