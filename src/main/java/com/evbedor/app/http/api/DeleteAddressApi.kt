package com.evbedor.app.http.api

import app.common.AppConfig
import k0.l.c.l.a
import k0.l.c.l.c_2
import k0.l.c.o.e
import k0.l.c.o.k
import k0.l.c.o.p

/**
 * 删除地址
 */
class DeleteAddressApi(val id: String) : e, k, p {

    /**
     * Declares a form-encoded UTF-8 Content-Type, matching the FORM body type set below.
     */
    @a
    @c_2("Content-Type")
    private val contentType = "application/x-www-form-urlencoded;charset=UTF-8"

    override fun getApi() = "member/address/delete"

    /**
     * Sent to the mall host from AppConfig, unlike the other requests here.
     */
    override fun getHost() = AppConfig.getMallApiUrl()

    override fun getBodyType() = k0.l.c.r.a.FORM
}
