package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * 获取短信验证码
 */
class GetMessageApi : e {
    private var phonenumber: String = ""


    /**
     * Same path as GetCodeApi; phonenumber stays "" because no setter exists.
     */
    override fun getApi() = "app/captcha"

}
