/*
 * Deletes an order by putting the single Int ids directly into the path.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

/**
 * My：订单删除
 *
 */
class DeleteOrderApi(@HttpIgnore private val ids: Int) : IRequestApi {
    override fun getApi() = "app/order/$ids"
}
