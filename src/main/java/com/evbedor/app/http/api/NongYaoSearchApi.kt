package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * Declares no fields of its own, unlike the detail request keyed by signNo.
 */
class NongYaoSearchApi:e {
    override fun getApi(): String = "app/pesticide/getPesticideList"
}
