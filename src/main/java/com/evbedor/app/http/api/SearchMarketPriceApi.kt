package com.evbedor.app.http.api

import java.util.concurrent.TimeUnit
import k0.l.c.l.b
import k0.l.c.o.e
import k0.l.c.o.f
import k0.l.c.o.k

/**
 * 市场报价接口
 */
class SearchMarketPriceApi(@b private val searCh: String) : e, k, f {

    /**
     * searCh follows ? verbatim, so pass a ready query string such as a=1&b=2.
     */
    override fun getApi(): String = "api/marketQuotationController/getSingleMarketManyVarieties?$searCh"

    override fun getHost(): String = "https://pfsc.agri.cn/"

    override fun getCacheMode(): k0.l.c.r.b = k0.l.c.r.b.USE_CACHE_FIRST

    override fun getCacheTime(): Long = TimeUnit.DAYS.toMillis(1)
}
