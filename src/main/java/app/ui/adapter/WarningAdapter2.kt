package app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.MessageInfoData

class WarningAdapter2 : BaseQuickAdapter<MessageInfoData, BaseViewHolder>(R.layout.adapter_warning_first,null) {
    init {
        addChildClickViewIds(R.id.ll_root)
    }
    override fun convert(holder: BaseViewHolder, item: MessageInfoData) {
        holder.setText(R.id.tv_warning,item.title)
            .setText(R.id.tv_time,item.createTime)
            .setText(R.id.tv_warning_info,item.remark)
        // Status 0 shows the unread marker; any other status hides it.
        if (item.status == 0){
            holder.setGone(R.id.iv_1_unread, false)
        }else{
            holder.setGone(R.id.iv_1_unread, true)
        }
        when {
            // Codes 201, 202 and 212 each have their own icon; the listed groups below share one
            // icon per group.
            item.type == 201 -> {
                holder.setImageResource(R.id.iv_warning,R.drawable.ic_bj_0)
            }
            item.type == 202 -> {
                holder.setImageResource(R.id.iv_warning,R.drawable.ic_bj_3)
            }
            item.type == 212 -> {
                holder.setImageResource(R.id.iv_warning,R.drawable.ic_bj_1)
            }
            intArrayOf(203,204,213,214).contains(item.type) -> {
                holder.setImageResource(R.id.iv_warning,R.drawable.ic_bj_4)
            }
            intArrayOf(205,206,215,216).contains(item.type) -> {
                holder.setImageResource(R.id.iv_warning,R.drawable.ic_bj_2)
            }
            intArrayOf(207,208,209,210).contains(item.type) -> {
                holder.setImageResource(R.id.iv_warning,R.drawable.ic_bj_5)
            }
        }
    }

}
