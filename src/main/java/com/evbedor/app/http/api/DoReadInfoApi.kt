/*
 * Builds the request path by appending the current user's phonenumber to a fixed prefix.
 */
package com.evbedor.app.http.api

import app.common.AppState
import com.hjq.http.config.IRequestApi

/**
 *    desc   : app/index/msg/read/{params}	DoReadInfoApi.kt	设置消息已读
 */
class DoReadInfoApi : IRequestApi {
    override fun getApi(): String {
        // The !! throws if AppState.userInfo is still null.
        return StringBuilder("app/index/msg/read/").append(
            AppState.userInfo!!.phonenumber
        ).toString()
    }
}
