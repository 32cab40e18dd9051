package com.evbedor.app.http.api

import app.common.AppConfig
import k0.l.c.o.e
import k0.l.c.o.k

/**
 * Takes no parameters and targets the same mall host as the other shop requests.
 */
class ShopTypeApi: e, k {

    override fun getHost(): String { return AppConfig.getMallApiUrl() }
    override fun getApi(): String { return "common/goodsCate/getList" }
}
