package com.evbedor.app.http.api

import k0.l.c.o.e
import k0.l.c.o.f
import k0.l.c.r.b

/**
 * 作物类型树
 */
class CropsTypeApi : e, f {

    override fun getApi() = "cropsType/tree"

    override fun getCacheMode(): b {
        return b.USE_CACHE_FIRST
    }

    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86,400,000 ms; the 1000L makes the result a Long.
     */
    override fun getCacheTime(): Long {
        // 缓存一天
        return 24 * 60 * 60 * 1000L
    }
}
