/*
 * Renders video tabs with two text views that hold the same label, showing one or the other
 * depending on whether the tab is selected.
 */
package app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.DictInfo
import com.chad.library.adapter.base.BaseQuickAdapter

class VideoTabAdapter : BaseQuickAdapter<DictInfo,BaseViewHolder>(R.layout.item_video_tab) {
    override fun convert(helper: BaseViewHolder, info: DictInfo) {
        helper.setText(R.id.tv_name, info.labelName)

        helper.setText(R.id.tv_name1, info.labelName)
        // A selected tab shows tv_name in main_color and hides tv_name1. An unselected tab shows
        // tv_name1 in text_6a, so changing state only swaps visibility and color.
        if (info.isSelect) {
            helper.setTextColorRes(R.id.tv_name,R.color.main_color)
            helper.setGone(R.id.tv_name,false)
            helper.setGone(R.id.tv_name1,true)
        } else {
            helper.setTextColorRes(R.id.tv_name1,R.color.text_6a)
            helper.setGone(R.id.tv_name,true)
            helper.setGone(R.id.tv_name1,false)
        }
    }
}
