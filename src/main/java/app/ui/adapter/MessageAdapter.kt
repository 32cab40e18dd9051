/*
 * Binds message rows with title, time, remark, an unread dot and an icon picked by message type.
 * Taps on ll_root are reported as child clicks.
 */
package app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.MessageInfoData

class MessageAdapter : BaseQuickAdapter<MessageInfoData, BaseViewHolder>(
    R.layout.adapter_msg
) {
    override fun convert(holder: BaseViewHolder, item: MessageInfoData) {
        holder.setText(R.id.tv_name, item.title).setText(R.id.tv_time, item.createTime)
            .setText(R.id.tv_msg, item.remark)
        // Status 0 shows the unread dot; any other status hides it.
        if (item.status==0){
         holder.setGone(R.id.iv_unread,false)
        }else{
            holder.setGone(R.id.iv_unread,true)
        }
       when(item.type){
           // Type 202 gets icon 4, and 203–210 get icon 2. Every other type, such as 201, falls to
           // icon 5.
           101,102,103->holder.setImageResource(R.id.iv_icon, R.drawable.ic_message_1)
           in 203..210->holder.setImageResource(R.id.iv_icon, R.drawable.ic_message_2)
           202->holder.setImageResource(R.id.iv_icon, R.drawable.ic_message_4)
           else->holder.setImageResource(R.id.iv_icon, R.drawable.ic_message_5)
       }

    }
    init {
        addChildClickViewIds(R.id.ll_root)
    }
}
