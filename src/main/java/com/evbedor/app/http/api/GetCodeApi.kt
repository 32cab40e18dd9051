/*
 * Captcha request; setPhone stores the number and returns this, so calls can be chained.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * 获取验证码的接口
 */
class GetCodeApi : IRequestApi {

    private var phonenumber: String? = null

    override fun getApi() = "app/captcha"

    fun setPhone(phone: String?): GetCodeApi {
        phonenumber = phone
        return this
    }

}
