/*
 * Holds the online status for one device number; onlineState may be null, while state and version
 * start at 0.
 */
package com.evbedor.app.http.api

class DeviceOnline(
    var deviceNo: String,
) {
    var onlineState: Int? = 0
    var state: Int = 0
    var version: Int = 0

    /**
     * version is left out of this text.
     */
    override fun toString(): String {
        return "DeviceOnline(deviceNo='$deviceNo', onlineState=$onlineState, state=$state)"
    }
}
