package com.evbedor.app.http.api

import k0.l.c.o.e
import k0.l.c.o.f
import k0.l.c.r.b

class IndexAllApi : e, f {

    override fun getCacheMode(): b {
        return b.USE_CACHE_AFTER_FAILURE
    }

    override fun getApi(): String {
        return "app/index/all"
    }

    /**
     * 15 days: 1000 × 60 × 60 × 24 × 15 = 1,296,000,000 ms.
     */
    override fun getCacheTime(): Long {
        return 1000L * 60 * 60 * 24 * 15
    }

}
