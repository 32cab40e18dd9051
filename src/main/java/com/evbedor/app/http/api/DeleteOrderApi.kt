package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e

/**
 * My：订单删除
 *
 */
class DeleteOrderApi(@b private val ids: Int) : e {
    /**
     * Despite the plural name, ids is one Int, e.g. 12 gives app/order/12.
     */
    override fun getApi() = "app/order/$ids"
}
