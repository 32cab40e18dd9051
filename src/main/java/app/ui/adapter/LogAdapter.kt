/*
 * Lists LogInfo operation records in adapter_log rows, showing the time, operator, greenhouse name
 * and description.
 */
package app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.LogInfo

class LogAdapter : BaseQuickAdapter<LogInfo, BaseViewHolder>(R.layout.adapter_log) {
    override fun convert(holder: BaseViewHolder, item: LogInfo) {
        // A null operator, greenhouse or description becomes empty text, so a recycled row is
        // cleared. createTime is passed through as is.
        holder.setText(R.id.tv_time, item.createTime)
            .setText(R.id.tv_user_name, item.operateUser ?: "")
            .setText(R.id.tv_green_house_name, item.greenhouseName ?: "")
            .setText(R.id.tv_name, item.operateDesc ?: "")
    }

}
