/*
 * Request descriptor for the saveSenserDevice path, with a chainable device id setter.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class SensorSettingApi : IRequestApi {
    /**
     * Holds -1 until setDeviceId is called.
     */
    private var deviceId = -1
    /**
     * Returns this so the setter can be chained while building the request.
     */
    fun setDeviceId(deviceId: Int): SensorSettingApi {
        this.deviceId = deviceId
        return this
    }

    override fun getApi(): String = "app/deviceBus/saveSenserDevice"
}
