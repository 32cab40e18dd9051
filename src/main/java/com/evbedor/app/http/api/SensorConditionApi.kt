package com.evbedor.app.http.api

import java.util.concurrent.TimeUnit
import k0.l.c.o.e
import k0.l.c.o.f
import k0.l.c.r.b

/**
 * 智能中心 条件 例如叶面湿度过高 开始  持续10分钟  例如这种"开始  持续"
 */
class SensorConditionApi : e,f {
    override fun getApi(): String = "app/intelligent/scheme/sensorType/list"
    override fun getCacheMode(): b = b.USE_CACHE_AFTER_FAILURE
    /**
     * Short lifetime of 3 seconds, 3,000 ms, against one day for the price endpoints.
     */
    override fun getCacheTime(): Long =  TimeUnit.SECONDS.toMillis(3)
}
