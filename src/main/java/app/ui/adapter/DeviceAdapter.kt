package app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.Device
import k0.d.a.d.a.f

/**
 * Each row shows the device name, type name and device number; setText returns the holder, so the
 * calls chain.
 */
class DeviceAdapter : f<Device, BaseViewHolder>(R.layout.adapter_device) {
    override fun O(holder: BaseViewHolder, item: Device) {
        holder.setText(R.id.tv_device_name, item.deviceName)
            .setText(R.id.tv_device_type, item.deviceTypeName)
            .setText(R.id.tv_device_no, item.deviceNo)
    }

}
