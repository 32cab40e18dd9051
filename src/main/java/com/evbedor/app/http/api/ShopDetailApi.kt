/*
 * Describes a request for one shop's details by shopId, sent to the mall API host that AppConfig
 * supplies.
 */
package com.evbedor.app.http.api

import app.common.AppConfig
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost

class ShopDetailApi(val shopId:Int):IRequestApi, IRequestHost {
    override fun getHost(): String = AppConfig.getMallApiUrl()
    override fun getApi(): String = "common/shop/get"
}
