package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * 注销账号
 */
class DeleteAccountApi(private val verificationCode: String) : e {

    /**
     * A verification code must be given; there is no constructor without one.
     */
    override fun getApi() = "app/mine/closeAccount"

}
