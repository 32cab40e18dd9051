package com.evbedor.app.http.api

import app.common.AppConfig
import k0.l.c.o.e
import k0.l.c.o.k
import k0.l.c.o.p
import k0.l.c.r.a

// 退货寄件
class SendRefundGoodsApi(
    val detailId: Int,
    val refundId: Int,
    val deliveryType: String,
    val deliveryNo: String
) : e, k, p {

    override fun getApi(): String = "member/refund/salesReturnByMember"

    /**
     * The host is read from AppConfig on each call, not fixed here.
     */
    override fun getHost(): String = AppConfig.getMallApiUrl()

    /**
     * Body type is FORM.
     */
    override fun getBodyType(): a = a.FORM
}
