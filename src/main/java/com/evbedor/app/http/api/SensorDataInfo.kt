/*
 * Groups one sensor's readings with its name, type, unit, average and warning bounds; every field
 * may be null.
 */
package com.evbedor.app.http.api

data class SensorDataInfo(var avgValue: String?,
                          var maxWarnValue: String?,
                          var minWarnValue: String?,
                          var sensorDataList: List<SensorData>?,
                          var sensorMeasureUnit: String?,
                          var sensorName: String?,
                          var sensorType: String?)
