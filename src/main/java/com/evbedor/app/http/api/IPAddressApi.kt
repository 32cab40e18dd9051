package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestCache
import com.hjq.http.config.IRequestHost
import com.hjq.http.model.CacheMode

class IPAddressApi : IRequestApi, IRequestHost, IRequestCache {

    // The service key comes from a setting (the app utility that gave it is named in no file).
    private val key = System.getProperty("app.ipLocationKey", "")

    override fun getCacheMode(): CacheMode {
        return CacheMode.USE_CACHE_AFTER_FAILURE
    }

    override fun getApi(): String {
        return "app/index/ipLocation"
    }

    override fun getHost(): String {
        return System.getProperty("app.ipLocationHost", "https://api.example/prod-api/")
    }

    /**
     * 1000L keeps this a Long: 30 days is 2,592,000,000 ms, past Int's maximum.
     */
    override fun getCacheTime(): Long {
        return 1000L * 60 * 60 * 24 * 30
    }
}
