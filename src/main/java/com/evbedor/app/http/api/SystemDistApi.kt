package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e
import k0.l.c.o.f

class SystemDistApi(
    @b val dictType: String,
    @b private val pageNum: Int = 1,
    @b private val pageSize: Int = 40
) : e, f {
    override fun getApi(): String {
        // With the defaults this gives pageNum=1&pageSize=40, then dictType.
        return "system/dict/data/list?pageNum=${pageNum}&pageSize=$pageSize&dictType=$dictType"
    }


    /**
     * Cache-only mode, unlike the cache-first mode of SystemDictApi.
     */
    override fun getCacheMode(): k0.l.c.r.b {
        return k0.l.c.r.b.USE_CACHE_ONLY
    }

    /**
     * Seven days, which is 604,800,000 ms.
     */
    override fun getCacheTime(): Long {
        return 1000L * 60 * 60 * 24 * 7
    }

    /**
     * 枚举管理类型
     */
    enum class Type(val type: String) {
        DICTTYPE("greenhouse_type"),//大棚类型
    }

}
