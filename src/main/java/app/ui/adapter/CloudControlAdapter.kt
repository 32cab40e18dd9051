/*
 * Binds each BindPlanInfo to one row, setting tv_plan_name to its intelligentSchemeName;
 * WarningPlanAdapter reuses this row layout, and no click ids are registered here.
 */
package app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.BindPlanInfo
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 大棚当前绑定的智能云控方案
 */
class CloudControlAdapter : BaseQuickAdapter<BindPlanInfo, BaseViewHolder>(R.layout.adapter_current_cloud_control_service) {
    override fun convert(holder: BaseViewHolder, item: BindPlanInfo) {
        holder.setText(R.id.tv_plan_name, item.intelligentSchemeName)
    }
}
