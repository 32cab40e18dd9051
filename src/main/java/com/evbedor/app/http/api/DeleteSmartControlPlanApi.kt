package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e

/**
 * 大棚：智能闭环 移除
 */
class DeleteSmartControlPlanApi(@b private val schemeId: Int) : e {
    override fun getApi(): String {
        // Same scheme path without mine/, e.g. 5 gives scheme/remove/5.
        return "app/intelligent/scheme/remove/$schemeId"
    }
}
