/*
 * Request on the mall API host that confirms receipt of the order identified by orderId.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType
import app.common.AppConfig

/**
 * 订单确认收货
 */
class ConfirmShopOrderApi(val orderId: Int) : IRequestApi, IRequestHost, IRequestType {
    override fun getHost(): String {
        return AppConfig.getMallApiUrl()
    }

    override fun getApi(): String = "member/order/confirm"
    /**
     * The body is sent form-encoded rather than as JSON.
     */
    override fun getBodyType(): BodyType = BodyType.FORM
}
