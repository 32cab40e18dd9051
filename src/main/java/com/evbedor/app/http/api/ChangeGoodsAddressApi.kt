/*
 * Builds a form-encoded request that changes an order's delivery address. The request goes to the
 * mall host and sends addressId and orderId as form fields.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType
import app.common.AppConfig

/**
 * 修改订单地址
 */
class ChangeGoodsAddressApi(val addressId: Int,val orderId:Int) : IRequestApi, IRequestHost, IRequestType {
    override fun getApi(): String {
        return "member/order/updateAddress"
    }
    /**
     * The host is taken from AppConfig each time, not from the library's default.
     */
    override fun getHost(): String {
        return AppConfig.getMallApiUrl()
    }

    override fun getBodyType(): BodyType {
        return BodyType.FORM
    }
}
