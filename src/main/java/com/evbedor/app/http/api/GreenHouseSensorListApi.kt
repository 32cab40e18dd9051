package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e

class GreenHouseSensorListApi(@field:b private val greenHouseId: Int) : e {
    /**
     * For greenHouseId 5 this gives "app/deviceBus/sensor/list/5".
     */
    override fun getApi(): String =
        StringBuilder("app/deviceBus/sensor/list/").append(greenHouseId).toString()
}
