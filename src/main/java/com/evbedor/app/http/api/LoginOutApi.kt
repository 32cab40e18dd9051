package com.evbedor.app.http.api

import k0.l.c.o.e

class LoginOutApi : e {

    /**
     * Fixed relative path; this class declares no fields of its own.
     */
    override fun getApi(): String {
        return "logout"
    }

}
