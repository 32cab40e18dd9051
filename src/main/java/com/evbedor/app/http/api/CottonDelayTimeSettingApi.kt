package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e

/**
 * 小车延时时间
 */
class CottonDelayTimeSettingApi(@field:b private val greenhouseId: Int) : e {

    /**
     * The greenhouse id goes into the path itself, e.g.
     * operation/getHouseBindQuiltDelayVariableList/12.
     */
    override fun getApi(): String {
        return "operation/getHouseBindQuiltDelayVariableList/${greenhouseId}"
    }
}
