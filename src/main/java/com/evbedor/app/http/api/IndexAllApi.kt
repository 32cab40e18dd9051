/*
 * Requests app/index/all and uses the cached response only after the network request fails.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestCache
import com.hjq.http.model.CacheMode

class IndexAllApi : IRequestApi, IRequestCache {

    override fun getCacheMode(): CacheMode {
        return CacheMode.USE_CACHE_AFTER_FAILURE
    }

    override fun getApi(): String {
        return "app/index/all"
    }

    override fun getCacheTime(): Long {
        // 1000 ms × 60 × 60 × 24 × 15 = 1,296,000,000 ms, which is 15 days.
        return 1000L * 60 * 60 * 24 * 15
    }

}
