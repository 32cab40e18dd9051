package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e

class GreenHouseAndGroupApi(@b private val userId: Int) : e {
    /**
     * userId becomes the last path segment, e.g. 42 gives app/deviceBus/greenhouse/group/list/42.
     */
    override fun getApi(): String =StringBuilder("app/deviceBus/greenhouse/group/list/").append(userId).toString()
}
