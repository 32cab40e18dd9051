package com.evbedor.app.http.api

import app.common.AppConfig
import k0.l.c.o.e
import k0.l.c.o.k

/**
 * 默认收货地址
 */
class GetDefaultAddressApi : e, k {
    /**
     * Mall endpoint, so the host comes from AppConfig.getMallApiUrl().
     */
    override fun getHost(): String {
        return AppConfig.getMallApiUrl()
    }

    override fun getApi(): String {
        return "member/address/getDefaltAddress"
    }


}
