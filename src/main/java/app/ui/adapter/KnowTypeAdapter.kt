/*
 * Lists knowledge types by title, one row each. The row root is registered so that taps reach the
 * caller's child-click listener.
 */
package app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.KnowTypeInfo1

class KnowTypeAdapter : BaseQuickAdapter<KnowTypeInfo1, BaseViewHolder>(R.layout.adapter_planting_knowledge_type1) {

    init {
        addChildClickViewIds(R.id.ll_root)
    }

    override fun convert(holder: BaseViewHolder, item: KnowTypeInfo1) {
        holder.setText(R.id.tv_name, item.title)
    }
}
