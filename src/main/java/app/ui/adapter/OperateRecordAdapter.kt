/*
 * Shows operation records with type name, description and time, using 未填写 when the description or
 * time is null. Unlike the log list, it draws no position marker.
 */
package app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.OperateInfo

class OperateRecordAdapter : BaseQuickAdapter<OperateInfo, BaseViewHolder>(R.layout.adapter_planting_record) {

    override fun convert(holder: BaseViewHolder, item: OperateInfo) {
        holder.setText(R.id.tv_name, item.operateTypeName)
            .setText(R.id.tv_msg, item.operateDesc ?: "未填写")
            .setText(R.id.tv_time, item.operateTime ?: "未填写")
    }
}
