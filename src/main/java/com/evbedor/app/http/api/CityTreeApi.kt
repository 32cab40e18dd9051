package com.evbedor.app.http.api

import k0.l.c.o.e
import k0.l.c.o.f
import k0.l.c.r.b

/**
 * The 60-day value is 5,184,000,000, beyond Int range; the final 1000L makes the product Long.
 */
class CityTreeApi : e, f {
    override fun getCacheMode() : b = b.USE_CACHE_FIRST

    override fun getApi() : String = "city/tree"

    // 60 days in milliseconds
    override fun getCacheTime() : Long = 2 * 30 * 24 * 60 * 60 * 1000L
}
