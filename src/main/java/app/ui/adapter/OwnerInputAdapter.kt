package app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.InputListVO
import k0.d.a.d.a.f

/**
 * Binds one InputListVO per row. The id is prefixed with "序号:" and the other fields are shown as
 * they are.
 */
class OwnerInputAdapter : f<InputListVO, BaseViewHolder>(R.layout.adapter_owner_input) {
    init {
        w(
            R.id.ll_root
        )
    }
    override fun O(holder: BaseViewHolder, item: InputListVO) {
        holder.setText(
            R.id.tv_id,"序号:${item.id}"
        )
        holder.setText(
            R.id.tv_name,
            item.customerName
        )
        holder.setText(
            R.id.tv_phone,
            item.customerPhone
        )
        holder.setText(
            R.id.tv_user,
            item.createBy
        )
        holder.setText(
            R.id.tv_time,
            item.createTime
        )
    }
}
