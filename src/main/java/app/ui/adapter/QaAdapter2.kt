package app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.MyQuestionInfo
import k0.d.a.d.a.f

@Suppress("SpellCheckingInspection")
class QaAdapter2 : f<MyQuestionInfo, BaseViewHolder>(R.layout.adapter_qa) {
    init {
        w(R.id.ll_root)
    }

    override fun O(holder: BaseViewHolder, item: MyQuestionInfo) {
        // A missing sender nickname falls back to an empty string.
        holder.setText(R.id.tv_name, item.sendUserNickName ?: "")
        holder.setText(R.id.tv_msg, item.msg)
    }


}
