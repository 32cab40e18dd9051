package com.evbedor.app.http.api

import k0.l.c.o.e

class RefreshUserInfoApi: e {
    /**
     * Unlike RefoDetailApi, this sets no host and takes no constructor arguments; only the path is
     * given.
     */
    override val api: String
        get() ="app/userInfo/refresh"
}
