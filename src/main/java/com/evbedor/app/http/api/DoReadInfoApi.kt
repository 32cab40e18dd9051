package com.evbedor.app.http.api

import app.common.AppState
import k0.l.c.o.e

/**
 *    desc   : app/index/msg/read/{params}	DoReadInfoApi.kt	设置消息已读
 */
class DoReadInfoApi : e {
    override fun getApi(): String {
        // The !! throws if AppState.userInfo is null, so call this only after the user info is
        // set.
        return StringBuilder("app/index/msg/read/").append(
            AppState.userInfo!!.phonenumber
        ).toString()
    }
}
