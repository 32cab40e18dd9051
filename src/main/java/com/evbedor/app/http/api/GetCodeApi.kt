package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * 获取验证码的接口
 */
class GetCodeApi : e {

    private var phonenumber: String? = null

    override fun getApi() = "app/captcha"

    /**
     * Returns this so calls can be chained; a null phone is accepted and stored as is.
     */
    fun setPhone(phone: String?): GetCodeApi {
        phonenumber = phone
        return this
    }

}
