/*
 * Binds each invited friend to a row showing name, phone and the names of the friend's greenhouses
 * joined with commas. For example, greenhouses "A" and "B" show as "A,B", and an empty list leaves
 * the text empty.
 */
package app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.InviteFriendInfo
import com.chad.library.adapter.base.BaseQuickAdapter

class InviteFriendAdapter : BaseQuickAdapter<InviteFriendInfo, BaseViewHolder>(R.layout.adapter_shard){

    override fun convert(holder: BaseViewHolder, item: InviteFriendInfo) {
        holder.setText(R.id.tv_order_name,item.friendName)
            .setText(R.id.tv_name,item.friendPhone)
            .setText(R.id.tv_count,item.greenhouseList.joinToString(",") { it.greenhouseName })
    }
}
