/*
 * Shows points records as rows of title and update time using the adapter_my_team layout, and
 * forwards taps on each row's ll_root as child clicks.
 */
package app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.PointsRecordInfo

class PointsRecordAdapter2 : BaseQuickAdapter<PointsRecordInfo, BaseViewHolder>(R.layout.adapter_my_team,null) {

    init {
        addChildClickViewIds(R.id.ll_root)
    }

    override fun convert(holder: BaseViewHolder, item: PointsRecordInfo) {
        holder.setText(R.id.tv_name, item.title)
            .setText(R.id.tv_time,item.updateTime)

    }
}
