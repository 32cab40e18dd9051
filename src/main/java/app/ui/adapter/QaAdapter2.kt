/*
 * Lists question messages with the sender's nickname and the message text, and reports row taps as
 * child clicks.
 */
package app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.MyQuestionInfo
import com.chad.library.adapter.base.BaseQuickAdapter

@Suppress("SpellCheckingInspection")
class QaAdapter2 : BaseQuickAdapter<MyQuestionInfo, BaseViewHolder>(R.layout.adapter_qa) {
    init {
        addChildClickViewIds(R.id.ll_root)
    }

    override fun convert(holder: BaseViewHolder, item: MyQuestionInfo) {
        // A null nickname shows as empty text instead of the word "null".
        holder.setText(R.id.tv_name, item.sendUserNickName ?: "")
        holder.setText(R.id.tv_msg, item.msg)
    }


}
