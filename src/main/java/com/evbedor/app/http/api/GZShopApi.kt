package com.evbedor.app.http.api

import app.common.AppConfig
import k0.l.c.l.a
import k0.l.c.l.c_2
import k0.l.c.o.e
import k0.l.c.o.k
import k0.l.c.o.p

/**
 * 关注/取消关注店铺 API
 */
class GZShopApi(val shopId: Int) : e, k, p {
    /**
     * Form-encoded UTF-8 Content-Type, matching the FORM body type declared below.
     */
    @a
    @c_2("Content-Type")
    private val contentType = "application/x-www-form-urlencoded;charset=UTF-8"

    override fun getBodyType() = k0.l.c.r.a.FORM

    /**
     * Mall endpoints take their host from AppConfig.getMallApiUrl().
     */
    override fun getHost() = AppConfig.getMallApiUrl()
    override fun getApi() = "member/collectShop/collectOrNoShop"

}
