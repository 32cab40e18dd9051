package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * desc   : 绑定大棚
 */
class BindGreenHouse : e {
    /**
     * Relative path under "app/deviceBus"; a fixed string, so every call returns the same value.
     */
    override fun getApi(): String = "app/deviceBus/bindGreenhouse"
}
