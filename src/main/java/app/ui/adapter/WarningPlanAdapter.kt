/*
 * Binds each SmartWarningInfo1 to one row, setting tv_plan_name to its intelligentWarnName, with
 * the same row layout as CloudControlAdapter.
 */
package app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.SmartWarningInfo1

/**
 * 大棚当前使用的智能告警方案（点击行由界面处理）
 */
class WarningPlanAdapter :
    BaseQuickAdapter<SmartWarningInfo1, BaseViewHolder>(R.layout.adapter_current_cloud_control_service) {

    override fun convert(holder: BaseViewHolder, item: SmartWarningInfo1) {
        holder.setText(R.id.tv_plan_name, item.intelligentWarnName)
    }
}
