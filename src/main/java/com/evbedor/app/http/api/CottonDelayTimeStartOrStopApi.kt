package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * Declares no fields of its own; only the path is set here.
 */
class CottonDelayTimeStartOrStopApi : e {
    override fun getApi(): String {
        return "operation/quiltDelayTimeTeach"
    }
}
