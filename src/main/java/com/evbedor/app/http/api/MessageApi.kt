package com.evbedor.app.http.api

import app.common.AppState
import k0.l.c.o.e

class MessageApi(val pageNum:Int=1) : e {
    /**
     * Throws NullPointerException if constructed while AppState holds no user info.
     */
    private var toUserPhone =AppState.getUserInfo()!!.phonenumber
    private var pageSize = 20
    override fun getApi() = "app/index/msg/page"


}
