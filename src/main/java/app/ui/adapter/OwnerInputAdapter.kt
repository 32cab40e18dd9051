/*
 * Binds each InputListVO row to its id prefixed with 序号:, the customer's name and phone, the
 * creator and the creation time, and reports taps on ll_root as child clicks.
 */
package app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.InputListVO
import com.chad.library.adapter.base.BaseQuickAdapter

class OwnerInputAdapter : BaseQuickAdapter<InputListVO, BaseViewHolder>(R.layout.adapter_owner_input) {
    init {
        addChildClickViewIds(
            R.id.ll_root
        )
    }
    /**
     * The values are shown exactly as they arrive, with no formatting.
     */
    override fun convert(holder: BaseViewHolder, item: InputListVO) {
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
