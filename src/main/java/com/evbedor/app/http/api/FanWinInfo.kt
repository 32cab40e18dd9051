/*
 * One device with a mutable FansCargo list; only deviceCustomName may be null.
 */
package com.evbedor.app.http.api

data class FanWinInfo(
    var deviceCustomName: String?,
    var deviceId: Int,
    var deviceName: String,
    var deviceNo: String,
    var fansCargoList: MutableList<FansCargo>
)
