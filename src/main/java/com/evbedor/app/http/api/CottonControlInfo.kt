/*
 * Holds one cart device and cargo pairing with start, stop and time variable addresses, and delay
 * values that default to 0.
 */
package com.evbedor.app.http.api

/**
 * 小车控制信息
 */
class CottonControlInfo(
    var cargoCustomName: String?,
    var cargoId: Int,
    var cargoName: String,
    var delayValue: Int = 0,
    var delayValueId: Int = 0,
    var deviceCustomName: String?,
    var deviceId: Int,
    var deviceName: String,
    var deviceNo: String,
    var deviceType: Int,
    var startVariableAddress: String,
    var stopVariableAddress: String,
    var timeVariableAddress: String,
) {
    /**
     * These status fields sit outside the constructor, so each instance starts offline, not
     * loading and with zero states.
     */
    var online = false
    var loading = false
    var okState = 0
    var stopState = 0
    var loadingState = 0
}
