/*
 * Describes the order-placing request to member/order/place on the mall API host, sent as a form
 * body. The constructor fields become request parameters, while contentType is sent as a header.
 */
package com.evbedor.app.http.api

import app.common.AppConfig
import com.hjq.http.annotation.HttpHeader
import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class PreOrderApi(
    private val id: Int? = null, //（可选）
    private val memberId: Int? = null,     // 用户 ID
    private val goodsParams: String,
): IRequestApi, IRequestHost, IRequestType {

    @HttpHeader
    @HttpRename("Content-Type")
    private val contentType = "application/x-www-form-urlencoded;charset=UTF-8"

    override fun getBodyType(): BodyType {
        return BodyType.FORM
    }

    /**
     * Replaces the default host, so this request goes to the mall API URL.
     */
    override fun getHost(): String {
        return AppConfig.getMallApiUrl()
    }

    override fun getApi(): String {
        return "member/order/place"
    }
}
