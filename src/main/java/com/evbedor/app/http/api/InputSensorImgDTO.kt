/*
 * Pairs a sensor image url with a sensor id that may be null.
 */
package com.evbedor.app.http.api

data class InputSensorImgDTO(
    // 传感器id
    var id: String?,
    // 传感器图片url
    var url:String,
) {
}
