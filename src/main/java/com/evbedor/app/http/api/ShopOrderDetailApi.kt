package com.evbedor.app.http.api

import app.common.AppConfig
import k0.l.c.o.e
import k0.l.c.o.k

/**
 * The order id is fixed at construction; build a new instance for each order.
 */
class ShopOrderDetailApi(val orderId: Int) : e, k {

    override fun getHost(): String { return AppConfig.getMallApiUrl() }
    override fun getApi(): String { return "member/order/get" }
}
