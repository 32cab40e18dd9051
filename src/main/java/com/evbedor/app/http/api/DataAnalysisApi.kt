package com.evbedor.app.http.api

import k0.l.c.o.e
import k0.l.c.o.f
import k0.l.c.r.b

/**
 * 大棚传感器数据
 */
class DataAnalysisApi(val dateType: Int, val greenhouseId: Int, val sensorType: Int,val beginDate:String? = null) :
    e,
    f {

    /**
     * beginDate is the only optional argument and defaults to null.
     */
    override fun getApi() = "app/deviceBus/sensor/data/list"

    override fun getCacheMode(): b {
        return b.USE_CACHE_FIRST
    }

    override fun getCacheTime(): Long {
        return -406967296L
    }
}
