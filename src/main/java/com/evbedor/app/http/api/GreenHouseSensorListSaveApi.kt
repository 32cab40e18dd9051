package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * Holds no request fields; only the endpoint path is defined.
 */
class GreenHouseSensorListSaveApi : e {
    override fun getApi(): String = "app/deviceBus/sensor/save"
}
