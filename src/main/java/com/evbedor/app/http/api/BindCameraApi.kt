package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * desc   : 监控设备绑定接口
 */
class BindCameraApi : e {
    /**
     * Relative path under "api/", unlike the "operation" and "app" paths beside it.
     */
    override fun getApi(): String = "api/monitor/channel"
}
