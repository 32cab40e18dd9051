/*
 * Requests one market's quotations for many varieties, with the caller supplying the whole query
 * string; replies are read from a one-day cache first.
 */
package com.evbedor.app.http.api
import com.hjq.http.model.CacheMode

import java.util.concurrent.TimeUnit
import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestCache
import com.hjq.http.config.IRequestHost

/**
 * 市场报价接口
 */
class SearchMarketPriceApi(@HttpIgnore private val searCh: String) : IRequestApi, IRequestHost, IRequestCache {

    /**
     * searCh must already be a query such as a=1&b=2; it goes in unencoded and, being ignored, is
     * not also sent as a field.
     */
    override fun getApi(): String = "api/marketQuotationController/getSingleMarketManyVarieties?$searCh"

    override fun getHost(): String = System.getProperty("app.marketHost", "https://pfsc.agri.cn/")

    override fun getCacheMode(): CacheMode = CacheMode.USE_CACHE_FIRST

    override fun getCacheTime(): Long = TimeUnit.DAYS.toMillis(1)
}
