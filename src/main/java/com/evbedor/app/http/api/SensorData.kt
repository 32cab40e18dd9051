/*
 * One sensor reading, pairing its creation time with its value.
 */
package com.evbedor.app.http.api

data class SensorData(var createTime: String, var sensorValue:Double)
