/*
 * Describes a single com.hjq.http request that posts to the recommend-list path on the mall API
 * host.
 */
package com.evbedor.app.http.api

import app.common.AppConfig
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost

class YXShopTypeApi : IRequestApi, IRequestHost {
    override fun getApi(): String = "common/goods/getRecommendList"

    override fun getHost(): String = AppConfig.getMallApiUrl()
}
