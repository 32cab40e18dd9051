/*
 * Lists invited friends with a status label and registers the row root for child clicks.
 */
package app.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.Friend
import com.chad.library.adapter.base.BaseQuickAdapter

class InviteStateAdapter : BaseQuickAdapter<Friend, BaseViewHolder>(R.layout.adapteri_invite_state) {
    init {
        addChildClickViewIds(R.id.ll_root)
    }
    override fun convert(holder: BaseViewHolder, item: Friend) {
        holder.setText(R.id.tv_name,item.friendName)
        holder.setText(R.id.tv_state,getInvitationStateText(item.invitationState))
        // State 2 is drawn as a filled green button with white text. Every other state gets a
        // white background with green text.
        if(item.invitationState==2){
            holder.setTextColorRes(R.id.tv_state,R.color.white)
            holder.setBackgroundResource(R.id.tv_state,R.drawable.bg_green_rect_14)
        }else{
            holder.setTextColor(R.id.tv_state, Color.parseColor("#007A29"))
            holder.setBackgroundResource(R.id.tv_state,R.drawable.bg_white_rect_14)
        }

    }

    /**
     * Maps invitationState 1 to 4 to inviting, cancel sharing, declined and cancelled. Any other
     * value gives an empty label.
     */
    private fun getInvitationStateText(invitationState: Int):String{
        return when(invitationState){
            1->"邀请中"
            2->"取消分享"
            3->"已拒绝"
            4->"已取消"
            else ->""
        }
    }

}
