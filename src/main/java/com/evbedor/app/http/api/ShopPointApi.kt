package com.evbedor.app.http.api

import app.common.AppState
import k0.l.c.o.e
import k0.l.c.o.p
import k0.l.c.r.a

class ShopPointApi : e, p {

    override fun getApi(): String { return "app/point/queryPointByUserId" }
    override fun getBodyType(): a { return a.FORM  }

    /**
     * Read once at construction, so it stays null if no user info exists then, even if a user is
     * set later.
     */
    private var userId: Int? = AppState.getUserInfo()?.userId

}
