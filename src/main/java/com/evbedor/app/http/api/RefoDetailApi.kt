package com.evbedor.app.http.api

import app.common.AppConfig
import k0.l.c.o.e
import k0.l.c.o.k

class RefoDetailApi(
    val orderId: Int
): e, k {
    /**
     * The getter reads AppConfig.mallApiUrl on every access, so config changes apply without
     * recreating this object.
     */
    override val host: String
        get() = AppConfig.mallApiUrl
    override val api: String
        get() = "member/order/get"
}
