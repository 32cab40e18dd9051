package com.evbedor.app.http.api

/**
 * Sensor entity; the text value falls back to "0" when none is given.
 */
data class SensorL(
    var icon: String?,
    var measureUnitName: String?,
    var variableAddress: String,
    var variableId: Int,
    var variableName: String,
    var variableValue: String? = "0",
    var deviceNo: String,
    var grayIconUrl: String?,
    var transparentIconUrl: String?,
)
