package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * Fixed path with no parameters; batch-updates sensor verify values.
 */
class SensorOffSetApi : e {
    override fun getApi(): String = "app/deviceBus/senser/verify/updateBatch"
}
