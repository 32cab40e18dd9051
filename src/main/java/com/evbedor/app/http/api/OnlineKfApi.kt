package com.evbedor.app.http.api

import k0.l.c.o.e

class OnlineKfApi : e {

    /**
     * Relative path with no leading slash and no parameters.
     */
    override fun getApi(): String {
        return "app/index/getOnlineService"
    }
}
