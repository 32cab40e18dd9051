package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e

class MessageDoReadApi(@field:b val msgId: Int):e {
    override fun getApi(): String {
        // The id becomes the last path segment, e.g. 7 gives app/index/msg/read/single/7.
        return "app/index/msg/read/single/$msgId"
    }
}
