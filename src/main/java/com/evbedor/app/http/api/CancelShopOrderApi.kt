/*
 * Builds a form-encoded request that cancels a mall order, sending orderId as a form field to the
 * mall host instead of the default one. Leaving out orderId sends 1.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpHeader
import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType
import app.common.AppConfig

/**
 * 取消订单
 */
class CancelShopOrderApi(val orderId: Int = 1) : IRequestApi, IRequestHost, IRequestType {
    override fun getApi(): String {
        return "member/order/cancel"
    }
    /**
     * AppConfig.getMallApiUrl() is called each time the host is read.
     */
    override fun getHost(): String {
        return AppConfig.getMallApiUrl()
    }

    override fun getBodyType(): BodyType {
        return BodyType.FORM
    }
    @HttpHeader
    @HttpRename("Content-Type")
    private val contentType:String="application/x-www-form-urlencoded;charset=UTF-8"
}
