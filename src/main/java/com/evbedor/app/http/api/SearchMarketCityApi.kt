/*
 * Requests the region list with no parameters, sends a JSON content type as a header, and keeps
 * the reply for one day, reading the cache before the network.
 */
package com.evbedor.app.http.api

import java.util.concurrent.TimeUnit
import com.hjq.http.annotation.HttpHeader
import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestCache
import com.hjq.http.config.IRequestHost
import com.hjq.http.model.CacheMode

/**
 * 查询市场端接口
 */
class SearchMarketCityApi : IRequestApi, IRequestHost, IRequestCache {
    /**
     * Because of the two annotations, this field is sent as a header named Content-Type, not as a
     * parameter.
     */
    @HttpRename("Content-Type")
    @HttpHeader
    private val contentType = "application/json;charset=UTF-8"
    override fun getApi(): String = "price_portal/region/selectList"
    override fun getHost(): String = System.getProperty("app.marketHost", "https://pfsc.agri.cn/")
    override fun getCacheMode(): CacheMode = CacheMode.USE_CACHE_FIRST
    override fun getCacheTime(): Long = TimeUnit.DAYS.toMillis(1)
}
