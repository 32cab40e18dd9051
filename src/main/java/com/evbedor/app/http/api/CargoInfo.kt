/*
 * Holds one device-and-cargo entry. Custom names default to empty, fansType to 1 and orderNum to
 * 0.
 */
package com.evbedor.app.http.api

class CargoInfo(
    var id: Int,
    var cargoCustomName:String="",
    var cargoName: String,
    var cargoType: Int,
    var checked: Int,
    var deviceCargoDeviceId: Any,
    var deviceCargoId: Int,
    var deviceCustomName:String="",
    var deviceId: Int,
    var deviceName: String,
    var deviceNo: String,
    var fansType: Int=1,
    var orderNum: Int=0
)
