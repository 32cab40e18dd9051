/*
 * Holds sensor name and type; sensorNum, default 0, is left out of equals and copy.
 */
package com.evbedor.app.http.api

data class InputSensorVO(
    // 传感器名称
    var sensorName: String,
    // 传感器类型
    var sensorType: String,
) {
    // 编号
    var sensorNum: Int = 0
}
