package com.evbedor.app.http.api

import app.common.AppConfig
import lib.http.config.request.ApiEndpoint
import lib.http.config.request.HostConfig

class ShopDetailApi(val shopId:Int):ApiEndpoint, HostConfig {
    /**
     * Evaluated on every call, so the current mall URL is used.
     */
    override fun getHost(): String = AppConfig.getMallApiUrl()
    override fun getApi(): String = "common/shop/get"
}
