/*
 * Fills the same adapter_ny row from an NyVO and adds tv_gq. A null signNo shows fixed fallback
 * text, and ll_root taps go to the child-click listener.
 */
package app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.NyVO
import com.chad.library.adapter.base.BaseQuickAdapter

class NyAdapter : BaseQuickAdapter<NyVO, BaseViewHolder>(R.layout.adapter_ny) {

    init {
        addChildClickViewIds(R.id.ll_root)
    }

    override fun convert(holder: BaseViewHolder, item: NyVO) {
        holder.setText(R.id.tv_name,item.signNo?:"批次号异常")
            .setText(R.id.tv_gq,item.pesticideName?:"")
            .setText(R.id.tv_desc,item.certificateHolder?:"")

    }

}
