package com.evbedor.app.http.api

import app.common.AppConfig
import k0.l.c.o.e
import k0.l.c.o.k

class UpdateAddressApi: e, k {
    /**
     * The host comes from AppConfig.mallApiUrl, and getApi below supplies the path.
     */
    override fun getHost(): String {
        return AppConfig.mallApiUrl
    }

    override fun getApi():String {
        return "member/address/update"
    }
}
