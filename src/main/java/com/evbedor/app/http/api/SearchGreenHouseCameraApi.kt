package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * 一个大棚下所有大棚摄像头
 */
class SearchGreenHouseCameraApi(val greenhouseId: Int) : e {
    /**
     * The path is fixed, and greenhouseId is not part of it.
     */
    override fun getApi(): String = "api/monitor/channel/list"
}
