/*
 * Submits a member's return shipment to the mall host, sending detailId, refundId, deliveryType
 * and deliveryNo.
 */
package com.evbedor.app.http.api

import app.common.AppConfig
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

// 退货寄件
class SendRefundGoodsApi(
    val detailId: Int,
    val refundId: Int,
    val deliveryType: String,
    val deliveryNo: String
) : IRequestApi, IRequestHost, IRequestType {

    override fun getApi(): String = "member/refund/salesReturnByMember"

    override fun getHost(): String = AppConfig.getMallApiUrl()

    /**
     * FORM sends the four fields as form key-value pairs rather than as JSON.
     */
    override fun getBodyType(): BodyType = BodyType.FORM
}
