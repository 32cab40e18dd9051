/*
 * Binds AddressVO items to address rows, and reports taps on the row root and on the settings icon
 * as child clicks.
 */
package app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.AddressVO
import com.chad.library.adapter.base.BaseQuickAdapter

class AddressAdapter : BaseQuickAdapter<AddressVO, BaseViewHolder>(R.layout.adapter_address) {
    init {
        addChildClickViewIds(R.id.ll_root, R.id.iv_setting)
    }


    override fun convert(holder: BaseViewHolder, item: AddressVO) {
        // Status "0" hides the default label; any other status value, null included, shows it.
        holder.setGone(R.id.tv_default, item.status == "0")
        holder.setText(R.id.tv_name, item.realname)
        holder.setText(R.id.tv_number, item.phone)
        holder.setText(R.id.tv_address, item.area + item.address)
    }

}
