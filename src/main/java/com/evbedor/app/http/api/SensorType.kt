/*
 * Holds one sensor's name, type code, optional measure unit and icon reference.
 */
package com.evbedor.app.http.api

data class SensorType(
    var sensorMeasureUnit: String?,
    var sensorName: String,
    var sensorType: String,
    var transparentIconUrl: String,
    var transparentIconId: Int,
)
