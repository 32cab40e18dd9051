/*
 * Holds a sensor's name and number, both as non-null strings.
 */
package com.evbedor.app.http.api

data class InputSensorCodeDTO(
    // 传感器名称
    var sensorName: String,
    // 编号
    var sensorNum: String,
) {
}
