package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e

class DeviceGatewayApi  : e {

    @b
    private var deviceId = -1

    fun setDeviceId(deviceId: Int) = apply { this.deviceId = deviceId }

    /**
     * Built on each read, so an unset id gives .../hardware/-1.
     */
    override val api: String
        get() = "app/deviceBus/device/hardware/$deviceId"
}
