package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e

/**
 * Puts userId into the path, e.g. 5 gives "app/mine/intelligent/warn/list/5".
 */
class SmartWarningListApi(@b val userId: Int) : e {
    override fun getApi(): String {
        return "app/mine/intelligent/warn/list/$userId"
    }
}
