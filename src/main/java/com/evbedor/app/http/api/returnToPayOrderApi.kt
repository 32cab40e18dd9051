/*
 * Builds the relative request path by appending the given id, so id 42 yields app/order/toPay/42.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

class returnToPayOrderApi(@HttpIgnore private val ids: Int) : IRequestApi {
    override fun getApi(): String {

        return buildString {
            append("app/order/toPay/")
            append(ids)
        }
    }
}
