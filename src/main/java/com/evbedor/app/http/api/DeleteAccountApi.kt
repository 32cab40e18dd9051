/*
 * Closes the user's account and carries the verification code as a private field.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * 注销账号
 */
class DeleteAccountApi(private val verificationCode: String) : IRequestApi {

    override fun getApi() = "app/mine/closeAccount"

}
