/*
 * Requests one order's details, with the id placed in the path, so id 7 yields app/order/7.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

class OrderDetailApi(@HttpIgnore private val id: Int) : IRequestApi {
    override fun getApi(): String = "app/order/${id}"
}
