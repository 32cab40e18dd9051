/*
 * Fills each device row with the device's name, type name and number taken from a Device item.
 */
package app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.Device
import com.chad.library.adapter.base.BaseQuickAdapter

class DeviceAdapter : BaseQuickAdapter<Device, BaseViewHolder>(R.layout.adapter_device) {
    override fun convert(holder: BaseViewHolder, item: Device) {
        // The setters are chained because each setText returns the same holder.
        holder.setText(R.id.tv_device_name, item.deviceName)
            .setText(R.id.tv_device_type, item.deviceTypeName)
            .setText(R.id.tv_device_no, item.deviceNo)
    }

}
