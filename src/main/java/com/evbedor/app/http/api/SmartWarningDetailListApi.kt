package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e

/**
 * Puts warnId into the path, e.g. 12 gives "app/intelligent/warn/detail/12".
 */
class SmartWarningDetailListApi(@b val warnId: Int) : e {
    override fun getApi(): String {
        return "app/intelligent/warn/detail/$warnId"
    }
}
