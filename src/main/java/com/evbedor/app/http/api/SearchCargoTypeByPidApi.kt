package com.evbedor.app.http.api

import java.util.concurrent.TimeUnit
import k0.l.c.l.b
import k0.l.c.o.e
import k0.l.c.o.f
import k0.l.c.o.k

/**
 * 根据大分类id查询具体品类名称
 */
class SearchCargoTypeByPidApi(@b private val pid: String) : e, k, f {

    /**
     * pid is inserted into the query string as is, with no URL encoding.
     */
    override fun getApi(): String = "api/priceQuotationController/getVarietyNameByPid?pid=$pid"

    override fun getHost(): String = "https://pfsc.agri.cn/"
    override fun getCacheMode(): k0.l.c.r.b = k0.l.c.r.b.USE_CACHE_FIRST
    /**
     * One day, 86,400,000 ms.
     */
    override fun getCacheTime(): Long = TimeUnit.DAYS.toMillis(1)
}
