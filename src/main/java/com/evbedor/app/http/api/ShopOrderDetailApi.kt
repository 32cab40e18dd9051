/*
 * Requests a single order from the mall host; orderId is a val with no setter, so it is fixed at
 * construction.
 */
package com.evbedor.app.http.api

import app.common.AppConfig
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost

class ShopOrderDetailApi(val orderId: Int) : IRequestApi, IRequestHost {

    override fun getHost(): String { return AppConfig.getMallApiUrl() }
    override fun getApi(): String { return "member/order/get" }
}
