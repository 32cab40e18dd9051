/*
 * Has the same fields as DeviceLight, except that cargoCustomName must be a non-null String.
 */
package com.evbedor.app.http.api

data class DeviceQuilt(
    var cargoCustomName: String,
    var cargoId: Int,
    var cargoName: String,
    var cargoType: Int,
    var deviceCustomName: Any,
    var deviceId: Int,
    var deviceName: String,
    var deviceNo: String,
    var fansType: Any
)
