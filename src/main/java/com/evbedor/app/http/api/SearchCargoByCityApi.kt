/*
 * Requests the major variety categories with no parameters, sends a JSON content type as a header,
 * and reads a cached reply first, keeping it for one day.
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
 * 查询品类大分类
 */
class SearchCargoByCityApi : IRequestApi, IRequestHost, IRequestCache {
    /**
     * The two annotations make this field a request header keyed Content-Type rather than a
     * parameter.
     */
    @HttpRename("Content-Type")
    @HttpHeader
    private val contentType = "application/json;charset=UTF-8"
    override fun getApi(): String = "api/priceQuotationController/getVarietyMajorCategories"
    /**
     * The JVM property app.marketHost replaces the host when set; otherwise the built-in default
     * is used.
     */
    override fun getHost(): String = System.getProperty("app.marketHost", "https://pfsc.agri.cn/")
    override fun getCacheMode(): CacheMode = CacheMode.USE_CACHE_FIRST
    override fun getCacheTime(): Long = TimeUnit.DAYS.toMillis(1)
}
