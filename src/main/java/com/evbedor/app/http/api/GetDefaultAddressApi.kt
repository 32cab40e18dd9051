/*
 * Fetches the default delivery address from the mall host instead of the default host, with no
 * request parameters.
 */
package com.evbedor.app.http.api

import app.common.AppConfig
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost

/**
 * 默认收货地址
 */
class GetDefaultAddressApi : IRequestApi, IRequestHost {
    override fun getHost(): String {
        return AppConfig.getMallApiUrl()
    }

    override fun getApi(): String {
        return "member/address/getDefaltAddress"
    }


}
