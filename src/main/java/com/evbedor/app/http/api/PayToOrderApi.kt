package com.evbedor.app.http.api

import app.common.AppConfig
import k0.l.c.l.a
import k0.l.c.l.c_2
import k0.l.c.o.e
import k0.l.c.o.k
import k0.l.c.o.p

/**
 * desc:订单支付
 */
class PayToOrderApi(val payOrderNo: String, val payMethod: String) : e, k,
    p {
    private var memberAccountTypes: String ="ACCOUNT_TRADE_OUT"
    private var applicationType: String = "app"
    /**
     * Keep this form content type in step with the FORM body type from getBodyType.
     */
    @a
    @c_2("Content-Type")
    private val contentType: String = "application/x-www-form-urlencoded;charset=UTF-8"
    override fun getApi(): String {
        return "member/order/pay"
    }

    /**
     * Unlike the other APIs here, this one sends requests to the mall URL.
     */
    override fun getHost(): String {
        return AppConfig.getMallApiUrl()
    }

    override fun getBodyType(): k0.l.c.r.a {
        return k0.l.c.r.a.FORM
    }
}
