/*
 * Requests sensor data for one greenhouse, sensor type and date type; beginDate is optional and
 * defaults to null.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestCache
import com.hjq.http.model.CacheMode

/**
 * 大棚传感器数据
 */
class DataAnalysisApi(val dateType: Int, val greenhouseId: Int, val sensorType: Int,val beginDate:String? = null) :
    IRequestApi,
    IRequestCache {

    override fun getApi() = "app/deviceBus/sensor/data/list"

    override fun getCacheMode(): CacheMode {
        return CacheMode.USE_CACHE_FIRST
    }

    override fun getCacheTime(): Long {
        // 1000L × 60 × 60 × 24 × 45 = 3,888,000,000 ms, which is 45 days; this is above the Int
        // range, so starting with a Long literal is needed.
        return 1000L * 60 * 60 * 24 * 45
    }
}
