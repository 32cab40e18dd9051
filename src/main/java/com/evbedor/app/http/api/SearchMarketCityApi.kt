package com.evbedor.app.http.api

import java.util.concurrent.TimeUnit
import k0.l.c.l.a
import k0.l.c.l.c_2
import k0.l.c.o.e
import k0.l.c.o.f
import k0.l.c.o.k
import k0.l.c.r.b

/**
 * 查询市场端接口
 */
class SearchMarketCityApi : e, k, f {
    @c_2("Content-Type")
    @a
    private val contentType = "application/json;charset=UTF-8"
    /**
     * Unlike the other endpoints on this host, this path has no api/ prefix.
     */
    override fun getApi(): String = "price_portal/region/selectList"
    override fun getHost(): String = "https://pfsc.agri.cn/"
    override fun getCacheMode(): b = b.USE_CACHE_FIRST
    /**
     * Responses are cached for one day.
     */
    override fun getCacheTime(): Long = TimeUnit.DAYS.toMillis(1)
}
