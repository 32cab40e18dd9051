/*
 * Describes the paged order-list request to app/order/list, whose fields are sent as request
 * parameters; pageNum defaults to 1 and the page size is fixed at 20.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 *    desc   : 订单列表
 */
class OrderListApi(val pageNum:Int = 1) : IRequestApi {
    private var orderState:Int? = null
    private var pageSize:Int = 20

    fun setOrderState(orderState:Int):OrderListApi{
        this.orderState  = orderState
        return this
    }
    override fun getApi(): String {
       return  "app/order/list"
    }
}
