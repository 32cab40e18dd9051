package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e

class GreenHouseInfolApi(@field:b private val greenHouseId: Int) : e {
    /**
     * For greenHouseId 12 this gives "operation/getHouseBindCargoList/12".
     */
    override fun getApi(): String =
        StringBuilder("operation/getHouseBindCargoList/").append(greenHouseId).toString()
}
