/*
 * Serializable sensor entry whose icon id and URL fields are typed Any, so they accept values of
 * any type.
 */
package com.evbedor.app.http.api

import java.io.Serializable

data class SensorTypeList(
    var sensorMeasureUnit: String?,
    var sensorName: String,
    var sensorType: String,
    var transparentIconId: Any,
    var transparentIconUrl: Any
): Serializable {
}
