package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e

class CottonInitTimeSettingApi(@field:b private val greenhouseId: Int) : e {

    override fun getApi(): String {
        // The greenhouse id is the final path segment, e.g. 12 gives
        // ".../getHouseBindQuiltTeachVariableList/12".
        return "operation/getHouseBindQuiltTeachVariableList/" +
                greenhouseId.toString()
    }
}
