/*
 * Requests one order's freight list; orderId defaults to 1 when not given.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost
import app.common.AppConfig

class LookOrderWLApi(
    val orderId: Int = 1,
) : IRequestApi, IRequestHost {

    override fun getApi(): String {
        return "member/order/getFreightList"
    }
    /**
     * Overrides the default host so this request goes to the mall API URL.
     */
    override fun getHost(): String {
        return AppConfig.getMallApiUrl()
    }
}
