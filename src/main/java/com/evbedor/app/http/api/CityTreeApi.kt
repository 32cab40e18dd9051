/*
 * Describes the city tree request and its cache settings, which read from the cache first and keep
 * entries for the period below.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestCache
import com.hjq.http.model.CacheMode

class CityTreeApi : IRequestApi, IRequestCache {
    override fun getCacheMode() : CacheMode = CacheMode.USE_CACHE_FIRST

    override fun getApi() : String = "city/tree"

    // 60 days in milliseconds
    override fun getCacheTime() : Long = 2 * 30 * 24 * 60 * 60 * 1000L
}
