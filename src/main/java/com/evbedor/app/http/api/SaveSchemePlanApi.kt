package com.evbedor.app.http.api

import k0.l.c.o.e

//智能方案绑定大棚
class SaveSchemePlanApi : e {
    /**
     * This path differs from SaveSmartPlanApi's, which sits under deviceBus instead.
     */
    override val api: String
        get() = "app/intelligent/scheme/bindGreenhouse/save"
}
