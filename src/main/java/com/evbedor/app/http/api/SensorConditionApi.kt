/*
 * Requests the sensor-type conditions used by smart-center schemes, trying the network first.
 */
package com.evbedor.app.http.api

import java.util.concurrent.TimeUnit
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestCache
import com.hjq.http.model.CacheMode

/**
 * 智能中心 条件 例如叶面湿度过高 开始  持续10分钟  例如这种"开始  持续"
 */
class SensorConditionApi : IRequestApi,IRequestCache {
    override fun getApi(): String = "app/intelligent/scheme/sensorType/list"
    /**
     * The cached reply is used only when the request fails, and it stays valid for three seconds.
     */
    override fun getCacheMode(): CacheMode = CacheMode.USE_CACHE_AFTER_FAILURE
    override fun getCacheTime(): Long =  TimeUnit.SECONDS.toMillis(3)
}
