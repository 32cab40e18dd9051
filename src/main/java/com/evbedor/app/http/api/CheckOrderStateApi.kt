/*
 * Requests payment details for one pay order number from the mall API host, at a fixed path.
 */
package com.evbedor.app.http.api

import app.common.AppConfig
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost

class CheckOrderStateApi(private val payOrderNo: String) : IRequestApi, IRequestHost {
    override fun getHost(): String
        = AppConfig.getMallApiUrl()

    override fun getApi(): String
        = "member/order/payDetail"

}
