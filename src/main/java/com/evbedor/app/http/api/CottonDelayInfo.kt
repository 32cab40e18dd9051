package com.evbedor.app.http.api

/**
 * 小车延时时间
 */
data class CottonDelayInfo(
    var deviceCustomName: String?,
    var deviceId: Int,
    var deviceName: String,
    var deviceNo: String,
    var stopperDelayList: List<StopperDelay>
)
