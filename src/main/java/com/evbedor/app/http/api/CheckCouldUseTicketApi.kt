package com.evbedor.app.http.api

import app.common.AppConfig
import k0.l.c.l.a
import k0.l.c.l.c_2
import k0.l.c.o.e
import k0.l.c.o.k
import k0.l.c.o.p

class CheckCouldUseTicketApi(
    private val shopId: Int? = null,
    private val goodsIds: Int? = null,
    private val cateIds: String? = null,
    private val totalAmount: String? = null
) : e,
    k,
    p {
    /**
     * This header declares form URL-encoding in UTF-8. Keep it in step with the FORM body type
     * below.
     */
    @a
    @c_2("Content-Type")
    private val contentType = "application/x-www-form-urlencoded;charset=UTF-8"

    override val bodyType: k0.l.c.r.a
        get() = k0.l.c.r.a.FORM

    override val host: String
        get() = AppConfig.getMallApiUrl()

    override val api: String
        get() = "member/order/getCouponSelector"

}
