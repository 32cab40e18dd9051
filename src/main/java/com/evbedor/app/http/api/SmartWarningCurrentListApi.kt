package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * This path sits under deviceBus, unlike the warn greenhouse paths under mine.
 */
class SmartWarningCurrentListApi(val greenhouseId: Int) : e {
    override fun getApi(): String {
        return "app/deviceBus/intelligent/warn/bind/list"
    }

}
