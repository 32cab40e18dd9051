/*
 * Predicate that is true when a device's deviceNo equals the given serial, including when both are
 * null.
 */
package app.ui.mine

import com.evbedor.app.http.api.DeviceOnline

class DeviceSnMatcher(private val mqttDeviceSN: String?) :
    (DeviceOnline) -> Boolean {
    override fun invoke(device: DeviceOnline): Boolean = device.deviceNo == mqttDeviceSN
}
