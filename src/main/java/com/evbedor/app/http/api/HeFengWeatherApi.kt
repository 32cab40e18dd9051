/*
 * Describes the current-weather request for one location to the hjq HTTP client. A system property
 * can override its host, and replies are cached for half an hour.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestCache
import com.hjq.http.config.IRequestHost
import com.hjq.http.model.CacheMode

class HeFengWeatherApi(val location: String) : IRequestApi, IRequestHost, IRequestCache {

    private val key: String = "YOUR_QWEATHER_API_KEY"

    override fun getApi(): String {
        return "v7/weather/now"
    }

    override fun getHost(): String {
        return System.getProperty("app.weatherHost", "https://api.qweather.com/")
    }

    override fun getCacheTime(): Long {
        // 3 × 10 × 60 × 1000 = 1,800,000 ms, which is 30 minutes.
        return 3 * 10 * 60 * 1000L
    }

    override fun getCacheMode(): CacheMode {
        return CacheMode.USE_CACHE_AFTER_FAILURE
    }
}
