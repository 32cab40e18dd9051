package com.evbedor.app.http.api

import k0.l.c.o.e
import k0.l.c.o.f
import k0.l.c.o.k
import k0.l.c.r.b

class HeFengWeatherApi(val location: String) : e, k, f {

    private val key: String = "YOUR_QWEATHER_API_KEY"

    override fun getApi(): String {
        return "v7/weather/now"
    }

    override fun getHost(): String {
        return "https://api.qweather.com/"
    }

    override fun getCacheTime(): Long {
        // 3 * 10 * 60 * 1000 ms = 1,800,000 ms, which is 30 minutes.
        return 3 * 10 * 60 * 1000L
    }

    override fun getCacheMode(): b {
        return b.USE_CACHE_AFTER_FAILURE
    }
}
