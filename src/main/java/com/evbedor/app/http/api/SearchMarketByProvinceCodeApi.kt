/*
 * Requests the markets of one province, given by its code, from the market host that
 * app.marketHost can override, reading a one-day cache first.
 */
package com.evbedor.app.http.api
import com.hjq.http.model.CacheMode

import java.util.concurrent.TimeUnit
import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestCache
import com.hjq.http.config.IRequestHost

/**
 * 根据省份查询市场
 */
class SearchMarketByProvinceCodeApi(@HttpIgnore private val code: String) : IRequestApi, IRequestHost, IRequestCache {

    override fun getApi(): String = "api/priceQuotationController/getMarketByProvinceCode?code=$code"

    override fun getHost(): String = System.getProperty("app.marketHost", "https://pfsc.agri.cn/")
    override fun getCacheMode(): CacheMode = CacheMode.USE_CACHE_FIRST
    override fun getCacheTime(): Long = TimeUnit.DAYS.toMillis(1)
}
