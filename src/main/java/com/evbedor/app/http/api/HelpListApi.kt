/*
 * Describes the help-list request for one helpTypeCode. It is cached for about 180 days and read
 * from the cache after a network failure.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestCache
import com.hjq.http.model.CacheMode

class HelpListApi(val helpTypeCode: String) : IRequestApi,IRequestCache {

    override fun getApi(): String {
        return "api/encyclopedia/help/list"
    }

    override fun getCacheTime(): Long {
        // The 1000L factor makes the product a Long: 15,552,000 × 1000 = 15,552,000,000 ms.
        return 6 * 30 * 24 * 60 * 60 * 1000L
    }

    override fun getCacheMode(): CacheMode {
        return CacheMode.USE_CACHE_AFTER_FAILURE
    }
}
