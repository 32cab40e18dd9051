package com.evbedor.app.http.api

import app.common.AppConfig
import k0.l.c.o.e
import k0.l.c.o.k

class CheckOrderStateApi(private val payOrderNo: String) : e, k {
    /**
     * This is a getter, not a stored value, so AppConfig.getMallApiUrl() runs on every access.
     */
    override val host: String
        get() = AppConfig.getMallApiUrl()

    override val api: String
        get() = "member/order/payDetail"

}
