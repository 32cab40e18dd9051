package app.ui.mine

import com.evbedor.app.mqtt.DeviceManager

// Refreshes the online state of the device [deviceSn] in every greenhouse that holds it.
class DeviceOnlineUpdater(
    private val fragment: HomeFragment,
    private val deviceSn: String,
) {
    /**
     * Every greenhouse holding the device is updated. Both adapters are notified at the same
     * greenHouseList index with payload 901.
     */
    operator fun invoke() {
        if (fragment.greenHouseList.isEmpty()) return
        for ((index, item) in fragment.greenHouseList.withIndex()) {
            if (item.deviceList?.any { it.deviceNo == deviceSn } == true) {
                val device = DeviceManager.getDevice(deviceSn)
                val deviceInfo = item.deviceList?.find { it.deviceNo == deviceSn }
                deviceInfo?.onlineState = if (device.isOnline) 1 else 0
                fragment.houseAdapter.notifyItemChanged(index, 901)
                fragment.listAdapter.notifyItemChanged(index, 901)
            }
        }
    }
}
