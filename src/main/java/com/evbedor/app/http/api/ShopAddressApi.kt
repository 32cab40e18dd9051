package com.evbedor.app.http.api

import lib.net.request.config.ApiEndpoint
import lib.net.request.config.BodyTypeProvider
import lib.net.request.config.HostConfig
import lib.net.request.model.BodyType
import app.common.AppConfig

/**
 * 地址
 */
class ShopAddressApi : ApiEndpoint, HostConfig, BodyTypeProvider {
    /**
     * Parameters go form-encoded here, while ShopAllGoodsApi keeps whatever body type the library
     * uses by default.
     */
    override fun getBodyType(): BodyType {
        return BodyType.FORM
    }

    /**
     * Points at the mall host.
     */
    override fun getHost(): String {
        return AppConfig.mallApiUrl
    }

    override fun getApi(): String {
        return "member/address/getList"
    }
}
