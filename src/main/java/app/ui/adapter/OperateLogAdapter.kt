/*
 * Shows operation log entries as a timeline with name, description and time. A status dot marks
 * the first row differently from the rest.
 */
package app.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.OperateInfo

class OperateLogAdapter : BaseQuickAdapter<OperateInfo, BaseViewHolder>(R.layout.adapter_planting_logs) {

    override fun convert(holder: BaseViewHolder, item: OperateInfo) {
        // A null description or time shows 未填写 instead of an empty field.
        holder.setText(R.id.tv_name, item.operateTypeName)
            .setText(R.id.tv_msg, item.operateDesc ?: "未填写")
            .setText(R.id.tv_time, item.operateTime ?: "未填写")

        holder.getView<View>(R.id.view_now)
        // Only the row bound at adapter position 0 gets the doing dot. Both branches set a
        // background, so a recycled view never keeps the other dot.
        if (holder.adapterPosition == 0) {
            holder.setBackgroundResource(R.id.view_now, R.drawable.status_dot_new_doing)
        } else {
            holder.setBackgroundResource(R.id.view_now, R.drawable.status_dot_111)
        }
    }
}
