package com.evbedor.app.http.api

import k0.l.c.o.e
import k0.l.c.o.k
import k0.l.c.o.p
import k0.l.c.r.a
import app.common.AppConfig

/**
 * 订单确认收货
 */
class ConfirmShopOrderApi(val orderId: Int) : e, k, p {
    /**
     * Uses the mall base URL, as the other mall member requests here do.
     */
    override fun getHost(): String {
        return AppConfig.getMallApiUrl()
    }

    override fun getApi(): String = "member/order/confirm"
    override fun getBodyType(): a = a.FORM
}
