/*
 * Builds a hardware request path from deviceId, which stays -1 until setDeviceId is called.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

class DeviceGatewayApi  : IRequestApi {

    @HttpIgnore
    private var deviceId = -1

    /**
     * Returns this same instance, so the call chains onto the constructor.
     */
    fun setDeviceId(deviceId: Int) = apply { this.deviceId = deviceId }

    override fun getApi(): String
        = "app/deviceBus/device/hardware/$deviceId"
}
