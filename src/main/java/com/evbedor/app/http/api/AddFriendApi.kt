package com.evbedor.app.http.api

import k0.l.c.o.e

class AddFriendApi : e {
    /**
     * Path only; unlike AddOrderApi, this class does not override getHost.
     */
    override fun getApi(): String = "app/mine/friend/saveOrUpdate"
}
