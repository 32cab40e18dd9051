/*
 * Holds one device paired with one cargo; custom names and fansType accept any non-null value.
 */
package com.evbedor.app.http.api

data class DeviceWater(
    var cargoCustomName: Any,
    var cargoId: Int,
    var cargoName: String,
    var cargoType: Int,
    var deviceCustomName: Any,
    var deviceId: Int,
    var deviceName: String,
    var deviceNo: String,
    var fansType: Any
)
