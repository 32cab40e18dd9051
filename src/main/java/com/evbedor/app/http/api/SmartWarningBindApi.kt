package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * Only defines the endpoint path; userId and intelligentWarnId are kept as read-only properties.
 */
class SmartWarningBindApi(val userId: Int, val intelligentWarnId: Int) : e {
    override fun getApi(): String {
        return "app/mine/intelligent/warn/greenhouse/list"
    }
}
