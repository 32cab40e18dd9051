/*
 * Captcha request to the same app/captcha path that GetCodeApi uses.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * 获取短信验证码
 */
class GetMessageApi : IRequestApi {
    private var phonenumber: String = ""


    override fun getApi() = "app/captcha"

}
