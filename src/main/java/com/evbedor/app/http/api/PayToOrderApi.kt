/*
 * Posts an order payment as a form to the mall API host, not the default host; the order number,
 * pay method and two fixed type strings are the form fields.
 */
package com.evbedor.app.http.api
import com.hjq.http.model.BodyType

import app.common.AppConfig
import com.hjq.http.annotation.HttpHeader
import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost
import com.hjq.http.config.IRequestType

/**
 * desc:订单支付
 */
class PayToOrderApi(val payOrderNo: String, val payMethod: String) : IRequestApi, IRequestHost,
    IRequestType {
    private var memberAccountTypes: String ="ACCOUNT_TRADE_OUT"
    private var applicationType: String = "app"
    @HttpHeader
    @HttpRename("Content-Type")
    private val contentType: String = "application/x-www-form-urlencoded;charset=UTF-8"
    override fun getApi(): String {
        return "member/order/pay"
    }

    override fun getHost(): String {
        return AppConfig.getMallApiUrl()
    }

    override fun getBodyType(): BodyType {
        return BodyType.FORM
    }
}
