package com.evbedor.app.http.api

import k0.l.c.o.e

class CreateOrderApi : e {
    /**
     * Fixed relative path with no leading slash; the order data itself is not part of it.
     */
    override fun getApi(): String {
        return "app/order/addServiceOrder"
    }
}
