/*
 * Describes a paged request to the order list path on the mall host, with twenty items per page.
 */
package com.evbedor.app.http.api

import app.common.AppConfig
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost

class ShopOrderListApi(val page: Int = 1) : IRequestApi, IRequestHost {

    override fun getHost(): String { return AppConfig.getMallApiUrl() }
    override fun getApi(): String { return "member/order/getList" }

    private val pageSize = 20
    private var status: Int? = null

    /**
     * Unlike the coupon request's setter, this one accepts null, which clears any status set
     * earlier; it returns this for chaining.
     */
    fun setState(state: Int?) : ShopOrderListApi {
        status = state
        return this
    }
}
