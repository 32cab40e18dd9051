/*
 * Holds the values for the app/login call in private fields. Each chained setter stores one value
 * and returns the same instance. The inviter phone and channel stay null unless set.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * 手机号 + 短信验证码登录（新号码即注册），成功后返回 [UserInfo]
 */
class LoginApi : IRequestApi {

    private var phonenumber: String? = null

    private var code: String? = null

    // 邀请人手机号、渠道：只在有值时设置
    private var inviterPhonenumber: String? = null

    private var channel: String? = null

    override fun getApi() = "app/login"

    fun setPhone(phone: String?): LoginApi {
        phonenumber = phone
        return this
    }

    fun setCode(code: String?): LoginApi {
        this.code = code
        return this
    }

    /**
     * The value stored is the inviter's phone number, not a code.
     */
    fun setInviterCode(inviterPhone: String?): LoginApi {
        inviterPhonenumber = inviterPhone
        return this
    }

    fun setChannel(channel: String?): LoginApi {
        this.channel = channel
        return this
    }
}
