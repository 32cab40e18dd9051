/*
 * Holds one device and cargo binding with its start and stop variable addresses; the status flags
 * live in the class body.
 */
package com.evbedor.app.http.api

data class CottonInitInfo(
    var cargoCustomName: String?,
    var cargoId: Int,
    var cargoName: String,
    var deviceCustomName: String?,
    var deviceId: Int,
    var deviceName: String,
    var deviceNo: String,
    var deviceType: Int,
    var startVariableAddress: String,
    var stopVariableAddress: String,
) {

    /**
     * Body properties are left out of equals, hashCode, toString and copy.
     */
    var loading: Boolean = false
    var online: Boolean = false
    var okState: Int = 0
    var loadingState: Int = 0
    var stopState: Int = 0
}
