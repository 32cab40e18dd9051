package com.evbedor.app.http.api

import k0.l.c.o.e
import k0.l.c.o.k
import app.common.AppConfig

/**
 * orderId is 1 when no value is passed.
 */
class LookOrderWLApi(
    val orderId: Int = 1,
) : e, k {

    override fun getApi(): String {
        return "member/order/getFreightList"
    }
    /**
     * Host is read from AppConfig.getMallApiUrl on every call.
     */
    override fun getHost(): String {
        return AppConfig.getMallApiUrl()
    }
}
