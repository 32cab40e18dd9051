/*
 * Groups a device's identity, its optional custom name and its sensor cargo entries.
 */
package com.evbedor.app.http.api

data class SensorChooseInfo(
    var deviceCustomName: String?,
    var deviceId: Int,
    var deviceName: String,
    var deviceNo: String,
    var sensorCargoList: List<SensorCargo>
)
