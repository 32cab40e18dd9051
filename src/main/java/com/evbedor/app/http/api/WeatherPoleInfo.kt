/*
 * Holds one weather pole reading: a serial number, an Int timestamp and string key-value data.
 */
package com.evbedor.app.http.api

data class WeatherPoleInfo(
    var data: Map<String,String>,
    var sn:String,
    var ts: Int
)
