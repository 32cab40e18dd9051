/*
 * Gives the IRequestApi client the relative path it calls to add service orders.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class CreateOrderApi : IRequestApi {
    override fun getApi(): String {
        return "app/order/addServiceOrder"
    }
}
