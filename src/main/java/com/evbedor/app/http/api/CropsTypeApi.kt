/*
 * Requests the crop type tree and uses the cache first.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestCache
import com.hjq.http.model.CacheMode

/**
 * 作物类型树
 */
class CropsTypeApi : IRequestApi, IRequestCache {

    override fun getApi() = "cropsType/tree"

    override fun getCacheMode(): CacheMode {
        return CacheMode.USE_CACHE_FIRST
    }

    /**
     * 24 × 60 × 60 is computed as an Int, giving 86400, and then times 1000L gives a Long of
     * 86,400,000 ms.
     */
    override fun getCacheTime(): Long {
        // 缓存一天
        return 24 * 60 * 60 * 1000L
    }
}
