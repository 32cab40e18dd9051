package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * Declares no properties of its own; only the endpoint path is given here.
 */
class SmartWarningBindSaveApi : e {
    override fun getApi(): String {
        return "app/mine/intelligent/warn/greenhouse/update"
    }

}
