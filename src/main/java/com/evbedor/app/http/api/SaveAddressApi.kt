package com.evbedor.app.http.api

import app.common.AppConfig
import k0.l.c.o.e
import k0.l.c.o.k

/**
 * 地址相关添加或修改
 */
class SaveAddressApi : e, k{
    /**
     * Overrides host to the mall API URL, unlike the other endpoint classes here.
     */
    override val host: String
        get() {
            return AppConfig.getMallApiUrl()
        }
    override val api: String
        get() {
            return "member/address/save"
        }
}
