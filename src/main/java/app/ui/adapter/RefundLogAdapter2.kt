/*
 * Lists FreightDetail entries as a timeline of detail text and formatted update time, with a
 * status dot that marks the first row.
 */
package app.ui.adapter

import app.common.formatTime
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.FreightDetail

class RefundLogAdapter2 : BaseQuickAdapter<FreightDetail, BaseViewHolder>(R.layout.adapter_refund_logs) {

    override fun convert(holder: BaseViewHolder, item: FreightDetail) {
        holder.setText(R.id.tv_name, item.detail)
            .setText(R.id.tv_time,item.updTime.formatTime())


        // Both branches set the dot. A recycled holder that leaves position 0 therefore loses the
        // highlighted dot instead of keeping it.
        if (holder.adapterPosition == 0) {
            holder.setBackgroundResource(R.id.view_now,R.drawable.status_dot_new_doing)
        }else{
            holder.setBackgroundResource(R.id.view_now,R.drawable.status_dot_111)
        }
    }


}
