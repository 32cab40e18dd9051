package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * 小车自动复位
 */
class CottonInitApi : e {

    /**
     * This is quiltTeach, not the quiltDelayTimeTeach path used by the delay start-or-stop
     * request.
     */
    override fun getApi(): String {
        return "operation/quiltTeach"
    }
}
