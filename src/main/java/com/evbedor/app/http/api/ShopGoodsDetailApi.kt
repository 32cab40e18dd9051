package com.evbedor.app.http.api

import app.common.AppConfig
import k0.l.c.l.a
import k0.l.c.l.c_2
import k0.l.c.o.e
import k0.l.c.o.k
import k0.l.c.o.p

/**
 *    @desc   : 商品详细信息参数
 */
class ShopGoodsDetailApi(val goodsId: Int = 1) : e, k, p {

    /**
     * Declares a form-urlencoded UTF-8 body, which must stay consistent with the FORM body type
     * below.
     */
    @a
    @c_2("Content-Type")
    private val contentType = "application/x-www-form-urlencoded;charset=UTF-8"

    override fun getBodyType(): k0.l.c.r.a {
        return k0.l.c.r.a.FORM
    }

    /**
     * Uses the mall API host.
     */
    override fun getHost(): String {
        return AppConfig.getMallApiUrl()
    }

    override fun getApi(): String {
        return "common/goods/get"
    }
}
