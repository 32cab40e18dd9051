package com.evbedor.app.http.api

import app.common.AppConfig
import k0.l.c.l.a
import k0.l.c.l.c_2
import k0.l.c.o.e
import k0.l.c.o.k
import k0.l.c.o.p

/**
 * 店铺领取优惠券的API
 */
class GetShopTicketApi(val shopCouponId :Int): e,k,p {
    /**
     * Form-encoded UTF-8 Content-Type, so shopCouponId is sent as a form field.
     */
    @a
    @c_2("Content-Type")
    private val contentType = "application/x-www-form-urlencoded;charset=UTF-8"

    override fun getBodyType() = k0.l.c.r.a.FORM

    /**
     * Coupon claims go to the mall host from AppConfig.getMallApiUrl().
     */
    override fun getHost() = AppConfig.getMallApiUrl()
    override fun getApi(): String {
        return "member/memberCoupon/draw"
    }
}
