/*
 * Binds income detail records to rows of title, time and a signed amount, and registers the row
 * root for child clicks.
 */
package app.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.SRDetailVO

/**
 * 我的收入明细
 */
class SrDetailAdapter : BaseQuickAdapter<SRDetailVO, BaseViewHolder>(R.layout.adapter_my_sr){
    init {
        addChildClickViewIds(R.id.ll_root)
    }
    override fun convert(holder: BaseViewHolder, item: SRDetailVO) {
        // tradeType 1 shows "+" in #C44100, and any other value shows "-" in #0000FF. For example,
        // amount 50 with tradeType 0 gives "- 50".
        holder.setText(R.id.tv_name, item.title)
            .setText(R.id.tv_time, item.tradeTime)
            .setText(R.id.tv_number, "${if (item.tradeType==1) "+"  else "-" } ${item.amount}")
            .setTextColor(R.id.tv_number,if(item.tradeType==1)Color.parseColor("#C44100") else Color.parseColor("#0000FF") )
    }
}
