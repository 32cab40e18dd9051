package com.evbedor.app.http.api

import k0.l.c.o.e
import k0.l.c.o.f
import k0.l.c.r.b

class HelpListApi(val helpTypeCode: String) : e,f {

    override fun getApi(): String {
        return "api/encyclopedia/help/list"
    }

    override fun getCacheTime(): Long {
        // 6 * 30 * 24 * 60 * 60 * 1000 ms = 15,552,000,000 ms, about 180 days. That exceeds Int
        // range, so the final factor must stay a Long.
        return 6 * 30 * 24 * 60 * 60 * 1000L
    }

    override fun getCacheMode(): b {
        return b.USE_CACHE_AFTER_FAILURE
    }
}
