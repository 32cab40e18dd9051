package com.evbedor.app.http.api

import k0.l.c.o.e

//智能方案停用或启用
class SchemeStartOrStopApi : e {
    /**
     * Enabling and disabling share one path, and this class holds no status.
     */
    override val api: String
        get() = "app/intelligent/scheme/changeStatus"
}
