package app.ui.mine

import app.ui.adapter.GreenHouseInfoAdapter
import app.ui.adapter.GreenHouseItemAdapter
import com.evbedor.app.mqtt.DeviceManager

// Refreshes the online state of the device [deviceSn] in every greenhouse that holds it.
class DeviceOnlineUpdater(
    private val fragment: HomeFragment,
    private val deviceSn: String,
) {
    /**
     * Every greenhouse holding the device is updated. Both adapters are notified at the same
     * greenHouseList index, each with its device-state payload (901 in both).
     */
    operator fun invoke() {
        if (fragment.greenHouseList.isEmpty()) return
        for ((index, item) in fragment.greenHouseList.withIndex()) {
            if (item.deviceList?.any { it.deviceNo == deviceSn } == true) {
                val device = DeviceManager.getDevice(deviceSn)
                val deviceInfo = item.deviceList?.find { it.deviceNo == deviceSn }
                deviceInfo?.onlineState = if (device.isOnline) 1 else 0
                fragment.houseAdapter.notifyItemChanged(index, GreenHouseItemAdapter.PAYLOAD_STATE)
                fragment.listAdapter.notifyItemChanged(index, GreenHouseInfoAdapter.PAYLOAD_DEVICE_STATE)
            }
        }
    }
}
