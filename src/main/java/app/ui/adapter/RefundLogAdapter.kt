/*
 * Renders refund log entries with their content and formatted time, and marks the first row's dot
 * differently from the rest.
 */
package app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.RefundLog
import app.common.formatTime
import com.chad.library.adapter.base.BaseQuickAdapter

class RefundLogAdapter : BaseQuickAdapter<RefundLog, BaseViewHolder>(R.layout.adapter_refund_logs) {
    override fun convert(holder: BaseViewHolder, item: RefundLog) {
        holder.setText(R.id.tv_name, item.content)
            .setText(R.id.tv_time, item.addTime.formatTime())
        // Both branches set a background, so a recycled holder never keeps the first-row dot after
        // it moves to another position.
        if (holder.adapterPosition == 0) holder.setBackgroundResource(R.id.view_now, R.drawable.status_dot_new_doing)
        else holder.setBackgroundResource(R.id.view_now, R.drawable.status_dot_111)

    }

}
