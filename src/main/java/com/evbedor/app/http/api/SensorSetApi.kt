/*
 * Request whose path ends with the device id; HttpIgnore keeps that id out of the request
 * parameters.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

class SensorSetApi(@field:HttpIgnore private val deviceId: Int) : IRequestApi {
    override fun getApi(): String = "app/deviceBus/senser/verify/" + deviceId
}
