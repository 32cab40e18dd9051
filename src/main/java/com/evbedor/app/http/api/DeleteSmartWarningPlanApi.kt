package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e

/**
 * 大棚：智能预警 移除
 */
class DeleteSmartWarningPlanApi(@b private val warnId: Int) : e {
    override fun getApi(): String {
        // warnId is appended to the path, e.g. 3 gives warn/remove/3.
        return "app/intelligent/warn/remove/$warnId"
    }
}
