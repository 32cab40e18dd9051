/*
 * Request description for fetching one order by its id, sent to the mall API host instead of the
 * default host.
 */
package com.evbedor.app.http.api

import app.common.AppConfig
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost

class RefoDetailApi(
    val orderId: Int
): IRequestApi, IRequestHost {
    override fun getHost(): String
        = AppConfig.mallApiUrl
    override fun getApi(): String
        = "member/order/get"
}
