package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e

/**
 * 获取我的温室信息
 */
class GetMyGreenHouse(@field:b private val userId: Int) : e {
    override fun getApi(): String {
        // userId is the last path segment, e.g. 42 gives app/deviceBus/greenhouse/userId/42.
        return "app/deviceBus/greenhouse/userId/$userId"
    }
}
