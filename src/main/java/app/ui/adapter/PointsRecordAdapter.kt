/*
 * Renders points transactions as rows with title, time, rule type name and a signed amount, and
 * registers the row root for child-click callbacks.
 */
package app.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.PointsRecordInfo

class PointsRecordAdapter : BaseQuickAdapter<PointsRecordInfo, BaseViewHolder>(R.layout.adapter_my_point) {
    init {
        addChildClickViewIds(R.id.ll_root)
    }

    override fun convert(holder: BaseViewHolder, item: PointsRecordInfo) {
        // tradeType 1 is a gain, shown with "+" in #C44100; any other value shows "-" in #550000.
        // For example, tradeType 2 with amount 30 gives "- 30".
        holder.setText(R.id.tv_name, item.title)
            .setText(R.id.tv_time, item.tradeTime)
            .setText(R.id.tv_desc, item.pointRuleTypeName)
            .setText(R.id.tv_number, "${if (item.tradeType==1) "+"  else "-" } ${item.pointAmount}")
            .setTextColor(R.id.tv_number,if(item.tradeType==1)Color.parseColor("#C44100") else Color.parseColor("#550000") )
    }
}
