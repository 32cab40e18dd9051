package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * 智能方案绑定
 */
class SaveSmartPlanApi : e {
    /**
     * This path sits under deviceBus, unlike SaveSchemePlanApi's app/intelligent path.
     */
    override val api: String
        get() = "app/deviceBus/intelligent/scheme/greenhouse/save"
}
