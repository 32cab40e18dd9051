/*
 * Binds a DictInfo to one tab: labelName becomes the tab text and isSelect sets the TextView's
 * selected state, which the layout's selector resources can style.
 */
package app.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.DictInfo
import com.chad.library.adapter.base.BaseQuickAdapter

class DictTabAdapter : BaseQuickAdapter<DictInfo, BaseViewHolder>(R.layout.item_first_tab_rec) {
    override fun convert(holder: BaseViewHolder, item: DictInfo) {
        holder.setText(R.id.tv_tab, item.labelName)
        holder.getView<TextView>(R.id.tv_tab).isSelected = item.isSelect
    }
}
