package com.evbedor.app.http.api

import java.util.concurrent.TimeUnit
import k0.l.c.l.a
import k0.l.c.l.c_2
import k0.l.c.o.e
import k0.l.c.o.f
import k0.l.c.o.k
import k0.l.c.r.b

/**
 * 查询品类大分类
 */
class SearchCargoByCityApi : e, k, f {
    /**
     * Declares the request body as JSON encoded in UTF-8.
     */
    @c_2("Content-Type")
    @a
    private val contentType = "application/json;charset=UTF-8"
    override fun getApi(): String = "api/priceQuotationController/getVarietyMajorCategories"
    override fun getHost(): String = "https://pfsc.agri.cn/"
    override fun getCacheMode(): b = b.USE_CACHE_FIRST
    /**
     * Cached responses last one day, 86,400,000 ms.
     */
    override fun getCacheTime(): Long = TimeUnit.DAYS.toMillis(1)
}
