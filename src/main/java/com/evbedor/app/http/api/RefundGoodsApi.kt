/*
 * Builds a refund application for one order detail, sent as a form to the mall API host at
 * member/refund/apply. The amount, indicator and reason are fixed at construction, while the image
 * is optional and added afterwards.
 */
package com.evbedor.app.http.api

import app.common.AppConfig
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

/**
 * desc   : 申请退款
 */
class RefundGoodsApi(private val orderDetailId: Int, private val refundInd: Int, private val refundAmount: Float, private val reason: String) :
    IRequestApi,IRequestHost, IRequestType{
    /**
     * Stays an empty string unless setImg is called.
     */
    private var img: String = ""
    fun getOrderDetailId(): Int {
        return orderDetailId
    }

    fun getRefundInd(): Int {
        return refundInd
    }

    fun getRefundAmount(): Float {
        return refundAmount
    }

    fun getReason(): String {
        return reason
    }


    /**
     * Returns this so the call chains onto the constructor.
     */
    fun setImg(state: String): RefundGoodsApi {
        this.img = state
        return this
    }


    override fun getApi(): String {
        return "member/refund/apply"
    }

    override fun getBodyType(): BodyType = BodyType.FORM

    override fun getHost(): String = AppConfig.getMallApiUrl()
}
