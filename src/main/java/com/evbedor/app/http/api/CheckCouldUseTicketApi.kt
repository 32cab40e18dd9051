/*
 * Describes a form-encoded request to the mall API's coupon-selector path, carrying shop, goods,
 * category and total-amount values; the HTTP library takes host, path and body type from the
 * overridden getters.
 */
package com.evbedor.app.http.api
import com.hjq.http.model.BodyType

import app.common.AppConfig
import com.hjq.http.annotation.HttpHeader
import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost
import com.hjq.http.config.IRequestType

class CheckCouldUseTicketApi(
    private val shopId: Int? = null,
    private val goodsIds: Int? = null,
    private val cateIds: String? = null,
    private val totalAmount: String? = null
) : IRequestApi,
    IRequestHost,
    IRequestType {
    /**
     * Sent as the Content-Type header rather than as a form field, matching the FORM body type.
     */
    @HttpHeader
    @HttpRename("Content-Type")
    private val contentType = "application/x-www-form-urlencoded;charset=UTF-8"

    override fun getBodyType(): BodyType
        = BodyType.FORM

    override fun getHost(): String
        = AppConfig.getMallApiUrl()

    override fun getApi(): String
        = "member/order/getCouponSelector"

}
