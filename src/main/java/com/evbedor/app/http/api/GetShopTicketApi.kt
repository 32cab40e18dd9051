/*
 * Builds a form-encoded request to the mall host that claims a shop coupon, sending shopCouponId
 * as a form field.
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
 * 店铺领取优惠券的API
 */
class GetShopTicketApi(val shopCouponId :Int): IRequestApi,IRequestHost,IRequestType {
    /**
     * HttpHeader with HttpRename makes this a header named Content-Type, so it is not sent in the
     * form body.
     */
    @HttpHeader
    @HttpRename("Content-Type")
    private val contentType = "application/x-www-form-urlencoded;charset=UTF-8"

    override fun getBodyType() = BodyType.FORM

    override fun getHost() = AppConfig.getMallApiUrl()
    override fun getApi(): String {
        return "member/memberCoupon/draw"
    }
}
