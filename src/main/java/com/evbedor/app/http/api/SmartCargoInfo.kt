package com.evbedor.app.http.api

/**
 * @ClassName: SmartCargoInfo
 * @Description: 设备信息
 */
data class SmartCargoInfo(
    var sensorMeasureUnit: String,
    var cargoName: String,
    var id: Int,
    var cargoType: Int,
    var transparentIconUrl: String
)
