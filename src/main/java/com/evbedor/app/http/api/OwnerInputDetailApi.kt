package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e

class OwnerInputDetailApi(
    @b
    val id: Long
): e {
    override fun getApi(): String {
        // The id goes into the path, so each record gets its own URL.
        return "app/greenhouse/collectInfo/${id}"
    }
}
