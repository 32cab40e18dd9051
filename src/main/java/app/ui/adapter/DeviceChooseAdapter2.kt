/*
 * Binds greenhouse rows to a name and a check box that mirrors item.checked, where only the value
 * 1 shows as checked.
 */
package app.ui.adapter

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.SmartControlBindInfo
import com.chad.library.adapter.base.BaseQuickAdapter

class DeviceChooseAdapter2 : BaseQuickAdapter<SmartControlBindInfo, BaseViewHolder>(R.layout.adapter_device_choose) {
    override fun convert(holder: BaseViewHolder, item: SmartControlBindInfo) {
        holder.setText(R.id.tv_device_name,item.greenhouseName)

        holder.getView<AppCompatCheckBox>(R.id.cb_selector).isChecked=item.checked==1

        // The box cannot be clicked itself, so its state changes only when the item is bound
        // again.
        holder.getView<AppCompatCheckBox>(R.id.cb_selector).isClickable=false
    }
}
