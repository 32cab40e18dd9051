/*
 * Shows greenhouses as a checklist, one row per GreenHouseInfo with its name and a checkbox.
 */
package app.ui.adapter

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.GreenHouseInfo
import com.chad.library.adapter.base.BaseQuickAdapter

class DeviceChooseAdapter : BaseQuickAdapter<GreenHouseInfo, BaseViewHolder>(R.layout.adapter_device_choose) {
    override fun convert(holder: BaseViewHolder, item: GreenHouseInfo) {
        holder.setText(R.id.tv_device_name, item.greenhouseName)
        holder.getView<AppCompatCheckBox>(R.id.cb_selector).isChecked = item.isChoose
        // Taps on the box itself are turned off, so the box only mirrors isChoose and changes when
        // the item is changed and rebound.
        holder.getView<AppCompatCheckBox>(R.id.cb_selector).isClickable = false
    }

}
