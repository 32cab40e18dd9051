package com.evbedor.app.http.api
import com.hjq.http.model.CacheMode

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestCache

/**
 * Describes the request for one page of dictionary entries of a type. Page number, page size and
 * type are joined into the query string by hand, and the defaults ask for page 1 with 40 entries.
 */
class SystemDistApi(
    @HttpIgnore val dictType: String,
    @HttpIgnore private val pageNum: Int = 1,
    @HttpIgnore private val pageSize: Int = 40
) : IRequestApi, IRequestCache {
    override fun getApi(): String {
        return "system/dict/data/list?pageNum=${pageNum}&pageSize=$pageSize&dictType=$dictType"
    }


    override fun getCacheMode(): CacheMode {
        // The library's cache-only mode, with entries kept for the time set below.
        return CacheMode.USE_CACHE_ONLY
    }

    override fun getCacheTime(): Long {
        // Same week as SystemDictApi: 604,800,000 ms.
        return 1000L * 60 * 60 * 24 * 7
    }

    /**
     * 枚举管理类型
     */
    enum class Type(val type: String) {
        DICTTYPE("greenhouse_type"),//大棚类型
    }

}
