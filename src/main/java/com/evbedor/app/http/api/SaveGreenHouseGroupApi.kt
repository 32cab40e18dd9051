package com.evbedor.app.http.api

import k0.l.c.o.e

//大棚归组新增
class SaveGreenHouseGroupApi : e {
    /**
     * This path sits under deviceBus, not under the intelligent scheme paths.
     */
    override val api: String
        get() = "app/deviceBus/greenhouse/group/save"
}
