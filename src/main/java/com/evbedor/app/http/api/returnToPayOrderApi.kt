package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e

class returnToPayOrderApi(@b private val ids: Int) : e {
    override fun getApi(): String {

        // The path is the fixed prefix plus the id, e.g. ids 42 gives app/order/toPay/42.
        return buildString {
            append("app/order/toPay/")
            append(ids)
        }
    }
}
