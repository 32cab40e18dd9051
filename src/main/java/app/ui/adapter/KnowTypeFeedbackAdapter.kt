/*
 * Shows each KnowTypeInfo1 title in a row and reports taps on ll_root through the adapter's child
 * click listener, leaving the reaction to whoever registers it.
 */
package app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.KnowTypeInfo1
import com.chad.library.adapter.base.BaseQuickAdapter

class KnowTypeFeedbackAdapter : BaseQuickAdapter<KnowTypeInfo1, BaseViewHolder>(R.layout.adapter_help_feed_back_type2) {

    init {
        addChildClickViewIds(
            R.id.ll_root
        )
    }

    override fun convert(holder: BaseViewHolder, item: KnowTypeInfo1) {
        holder.setText(R.id.tv_name,item.title)
    }
}
