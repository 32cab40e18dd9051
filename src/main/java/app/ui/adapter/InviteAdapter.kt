package app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.InviteInfo
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * One row per shared greenhouse: its name, how many were invited and who.
 */
class InviteAdapter : BaseQuickAdapter<InviteInfo, BaseViewHolder>(R.layout.adapter_invite) {
    init {
        addChildClickViewIds(R.id.ll_root)
    }

    override fun convert(holder: BaseViewHolder, item: InviteInfo) {
        holder.setText(R.id.tv_name, item.greenhouseName)
            .setText(R.id.tv_count, "已邀请${item.invitationCount}人")
            .setText(R.id.tv_invitee, item.inviteeNames ?: "")
    }
}
