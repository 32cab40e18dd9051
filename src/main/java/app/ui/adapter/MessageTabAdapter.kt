/*
 * Renders message tabs, showing each label and setting the text view's selected state from
 * isSelect so the current tab can be styled.
 */
package app.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.DictInfo
import com.chad.library.adapter.base.BaseQuickAdapter

class MessageTabAdapter : BaseQuickAdapter<DictInfo, BaseViewHolder>(R.layout.item_message_tab_rec) {

    override fun convert(holder: BaseViewHolder, item: DictInfo) {
        holder.setText(titleViewId,item.labelName)
        holder.getView<TextView>(titleViewId).isSelected = item.isSelect
    }

    /** Id of the tab's text view (R.id.tv_tab unless set). */
    private var titleViewId = R.id.tv_tab

    /**
     * Rows that were bound earlier keep using the old id until they are bound again.
     */
    fun setTitleViewId(id: Int) {
        titleViewId = id
    }
}
