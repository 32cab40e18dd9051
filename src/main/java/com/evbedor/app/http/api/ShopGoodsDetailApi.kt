/*
 * Form-encoded request for one goods record, identified by goodsId (default 1), sent to the mall
 * API host at path common/goods/get.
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
 *    @desc   : 商品详细信息参数
 */
class ShopGoodsDetailApi(val goodsId: Int = 1) : IRequestApi, IRequestHost, IRequestType {

    /**
     * Sent as the Content-Type header so the server parses the FORM body set below.
     */
    @HttpHeader
    @HttpRename("Content-Type")
    private val contentType = "application/x-www-form-urlencoded;charset=UTF-8"

    override fun getBodyType(): BodyType {
        return BodyType.FORM
    }

    /**
     * The host is read from AppConfig on each call rather than fixed here.
     */
    override fun getHost(): String {
        return AppConfig.getMallApiUrl()
    }

    override fun getApi(): String {
        return "common/goods/get"
    }
}
