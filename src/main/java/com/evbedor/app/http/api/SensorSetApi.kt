package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e

class SensorSetApi(@field:b private val deviceId: Int) : e {
    /**
     * deviceId is appended to the path, e.g. 12 gives ".../verify/12".
     */
    override fun getApi(): String = "app/deviceBus/senser/verify/" + deviceId
}
